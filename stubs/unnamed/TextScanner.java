// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class TextScanner {
    public CharSequence charSequence;
    public int index;
    public int length;
    public CharSequence text;
    public char lastChar;
    public static byte[] DIRECTIONALITY_CACHE;
    public TextScanner(CharSequence charSequence) {
        this.charSequence = charSequence;
    }
    public byte previous() {
        return 0;
    }
}
