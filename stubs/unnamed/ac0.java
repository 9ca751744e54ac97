// Stand-in for a piece of protobuf's runtime: the coded input over a stream.
package unnamed;

import java.io.InputStream;

public class ac0 {
    public final InputStream input;
    public final int bufferSize;
    public Object wrapper;

    public ac0(InputStream input, int bufferSize) {
        this.input = input;
        this.bufferSize = bufferSize;
    }

    public static ac0 newInstance(InputStream input, int bufferSize) {
        return new ac0(input, bufferSize);
    }
}
