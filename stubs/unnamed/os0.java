// Stand-in for ExoPlayer's data source factory interface, under its renamed name.
package unnamed;

public interface os0 {
}
