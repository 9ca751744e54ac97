/*
 * Wraps a single int code in an immutable value. The six constants are shared instances for
 * specific codes, and the public constructor can build others.
 */
package unnamed;

public final class IntCode implements Flagged {
    public static final IntCode CODE_897 = new IntCode(897);
    public static final IntCode CODE_1039 = new IntCode(1039);
    public static final IntCode CODE_1184 = new IntCode(1184);
    public static final IntCode CODE_1349 = new IntCode(1349);
    public static final IntCode CODE_1455 = new IntCode(1455);
    public static final IntCode CODE_1847 = new IntCode(1847);

    public final int code;

    public IntCode(int code) {
        this.code = code;
    }
}
