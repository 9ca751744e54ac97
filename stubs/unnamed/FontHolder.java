// Stand-in for a piece of a bundled library.
package unnamed;

public class FontHolder {
    public boolean resultReceived;

    public int style;

    public android.graphics.Typeface typeface;
}
