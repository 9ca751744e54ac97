// Stand-in for ExoPlayer's caching data source factory, under its renamed name.
package unnamed;

public class s9a implements os0 {
}
