// Stand-in for ExoPlayer's ParserException, under a renamed name.
package unnamed;

public class FormatException2 extends Exception {
    public String text;
    public Object value;
    public boolean flag;
    public int intValue;

    public FormatException2(String text, Object value, boolean flag, int intValue) {
        super(text, value instanceof Throwable ? (Throwable) value : null);
        this.text = text;
        this.value = value;
        this.flag = flag;
        this.intValue = intValue;
    }

    /** A malformed container (data type 1), with text as message and value as cause. */
    public static FormatException2 create(Object value, String text) {
        return new FormatException2(text, value, true, 1);
    }
}
