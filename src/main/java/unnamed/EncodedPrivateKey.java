/*
 * Private key exposed through the standard Key interface, backed by an encoded key structure and
 * its parameters. Equality and hashing compare the encoded bytes of keyInfo, while getEncoded
 * re-encodes keyInfo together with parameters and reports the PKCS#8 format.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class EncodedPrivateKey implements PrivateKey, Key{

   public transient ConcatenatedEncodedKey keyInfo;
   public transient KeyEncodingInfo parameters;

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (o instanceof EncodedPrivateKey) {
         EncodedPrivateKey other = (EncodedPrivateKey) o;
         return Arrays.equals(keyInfo.getEncoded(), other.keyInfo.getEncoded());
      } else {
         return false;
      }
   }

   @Override
   public final String getAlgorithm() {
      return AsnText.algorithmName(((KeyAlgorithm) keyInfo.algorithm).identifier);
   }

   @Override
   public final byte[] getEncoded() {
      try {
         return KeyEncoder.encode(keyInfo, parameters).getEncoded();
      } catch (IOException e) {
         // An encoding failure is reported as null rather than an exception, so callers must check
         // the result.
         return null;
      }
   }

   @Override
   public final String getFormat() {
      return "PKCS#8";
   }

   @Override
   public final int hashCode() {
      return ByteArrayUtils.hash(keyInfo.getEncoded());
   }
}
