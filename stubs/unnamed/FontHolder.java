// Stand-in for a piece of a bundled library.
package unnamed;

public class FontHolder {
    public Object resultReceived;

    public Object style;

    public Object typeface;
}
