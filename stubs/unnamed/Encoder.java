// Stand-in for a piece of protobuf's runtime.
package unnamed;

import java.io.IOException;

public interface Encoder {
    void encode(Object event, Object encoderContext) throws IOException;
}
