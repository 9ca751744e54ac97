/*
 * Declares a buffered byte source extending r14, with size checks, bulk and fixed-width reads, and
 * access to its cz buffer.
 */
package unnamed;

import java.io.EOFException;

public interface BufferedInput extends r14 {
   cz buffer();

   boolean exhausted();

   int read(byte[] sink, int offset, int byteCount);

   byte readByte() throws EOFException;

   int readInt() throws EOFException;

   long readLong() throws EOFException;

   boolean request(long byteCount);

   void require(long byteCount) throws EOFException;
}
