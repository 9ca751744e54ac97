// Stand-in for media3's Format (the format of a media item's track), under its renamed name.
package unnamed;

public class sw1 {
}
