// Stand-in for a piece of Tink.
package unnamed;

public class ov6 {
    public MediaFormatHolder[] formats;
}
