// Stand-in for media3's Timeline.Period, under a renamed name.
package unnamed;

public class Period {
}
