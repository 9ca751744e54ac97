// Stand-in for ZXing's base reader exception, under a renamed name.
package unnamed;

public class ReaderException extends Exception {
    public ReaderException() {
    }
}
