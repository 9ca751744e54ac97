/*
 * Contract for extracting data from an input stream. An implementation receives its output through
 * init, reads the input through advance and read, repositions with seek (taking a position and a
 * time in microseconds) and is released at the end. getExtras defaults to a shared empty immutable
 * list.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public interface StreamExtractor {
   default List getExtras() {
      ListConstant listConstant = ImmutableList.b;
      ImmutableObjectArray empty = ImmutableObjectArray.EMPTY;
      return empty;
   }

   boolean advance(InputStreamReader2 input) throws IOException;

   void seek(long position, long timeUs);

   void init(ResourceFactory output);

   int read(InputStreamReader2 input, DurationReader holder) throws IOException;

   void release();
}
