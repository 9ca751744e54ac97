// Stands in for ExoPlayer's MediaLoadData, under its renamed name.
package unnamed;

public class LoadData {
}
