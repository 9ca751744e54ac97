// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class WriterOutOfSpaceException extends java.io.IOException {
    public ArrayIndexOutOfBoundsException e2;
    public WriterOutOfSpaceException(ArrayIndexOutOfBoundsException e2) {
        this.e2 = e2;
    }
}
