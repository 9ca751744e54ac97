// Stand-in for a piece of Guava.
package unnamed;

public class CodedException {
    public String text;
    public int iValue;

    public CodedException(String text, int iValue) {
        this.text = text;
        this.iValue = iValue;
    }
}
