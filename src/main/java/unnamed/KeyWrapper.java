/*
 * Presents key data held in an nn2 as a java.security PrivateKey. Equality and hash code both come
 * from keyInfo's encoding, while getEncoded builds its output from keyInfo together with signer
 * through KeyEncoder.d.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class KeyWrapper implements PrivateKey, Key {
   /**
    * transient: Java serialization skips both fields.
    */
   public transient nn2 keyInfo;
   public transient KeyEncodingInfo signer;

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if(other == this) {
         result = true;
      } else {
         if(other instanceof KeyWrapper) {
            KeyWrapper otherKey = (KeyWrapper)other;

            try {
               result = Arrays.equals(this.keyInfo.getEncoded(), otherKey.keyInfo.getEncoded());
               return result;
            } catch (IOException e) {
               Logger3.e("unable to perform equals");
            }
         }

         result = false;
      }

      return result;
   }

   @Override
   public final String getAlgorithm() {
      return "";
   }

   @Override
   public final byte[] getEncoded() {
      try {
         byte[] encoded = KeyEncoder.d(this.keyInfo, this.signer).getEncoded();
         return encoded;
      } catch (IOException e) {
         // Returns null, not an empty array, when encoding fails.
         return null;
      }
   }

   @Override
   public final String getFormat() {
      return "";
   }

   @Override
   public final int hashCode() {
      try {
         int hash = ByteArrayUtils.H(this.keyInfo.getEncoded());
         return hash;
      } catch (IOException e) {
         // A failed encoding hashes to 0, which stays consistent with equals treating such keys as
         // unequal.
         Logger3.e("unable to calculate hashCode");
         return 0;
      }
   }
}
