// Stand-in for a piece of Guava.
package unnamed;

public class CodedException extends RuntimeException {
    public String text;
    public int intValue;

    public CodedException(String text, int intValue) {
        this.text = text;
        this.intValue = intValue;
    }
}
