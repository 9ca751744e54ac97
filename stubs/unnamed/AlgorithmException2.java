// Stand-in for a piece of Guava.
package unnamed;

public class AlgorithmException2 extends RuntimeException {
    public String text;
    public Object value;

    public AlgorithmException2(String text, Object value) {
        this.text = text;
        this.value = value;
    }
}
