// Stands in for a renamed callback interface of a bundled library (media3 / Firebase).
package unnamed;

public interface a02 {
}
