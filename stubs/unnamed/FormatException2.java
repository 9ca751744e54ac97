// Stand-in for a piece of ExoPlayer.
package unnamed;

public class FormatException2 extends Exception {
    public String text;
    public Object value;
    public boolean flag;
    public int intValue;

    public FormatException2(String text, Object value, boolean flag, int intValue) {
        this.text = text;
        this.value = value;
        this.flag = flag;
        this.intValue = intValue;
    }

    public static Throwable create(Object value, String text) {
        return null;
    }
}
