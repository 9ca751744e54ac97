/*
 * ASN.1 GeneralString value holding raw bytes. It is always encoded as a primitive, never
 * constructed, under tag 27. Equality and hashing go by the byte contents, and toString turns the
 * bytes into text.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class GeneralStringPrimitive extends Asn1Primitive {
   public final byte[] data;

   public GeneralStringPrimitive(byte[] o) {
      data = o;
   }

   public final int hashCode() {
      return ByteArrayUtils.hash(data);
   }

   @Override
   public final boolean primitiveEquals(Asn1Primitive other) {
      if (other instanceof GeneralStringPrimitive) {
         GeneralStringPrimitive that = (GeneralStringPrimitive) other;
         return Arrays.equals(data, that.data);
      }
      return false;
   }

   @Override
   public final void encode(DerOutput out, boolean withTag) throws IOException {
      // 27 is the GeneralString tag
      out.writePrimitive(27, withTag, data);
   }

   @Override
   public final boolean isConstructed() {
      return false;
   }

   @Override
   public final int encodedLength(boolean withTag) {
      // The length is derived from the content byte count and from whether the tag is included.
      return DerOutput.lengthOf(data.length, withTag);
   }

   public final String toString() {
      return AsnText.fromBytes(this.data);
   }
}
