// Stands in for a bundled library's parameter holder that Tink's MAC keys (the algorithm and key)
// and the media cache's data factory share under this renamed name.
package unnamed;

public class MacKeyParams {
    public Object algorithm;
    public Object keySpec;

    public Object apply(Object value) {
        return value;
    }
}
