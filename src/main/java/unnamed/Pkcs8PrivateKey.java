/*
 * A private key backed by a `KeyParams` and optional `EncodedAttributes`. Equality and hashing use
 * only the bytes in `keyInfo.keyData`. `getEncoded` rebuilds the encoding on each call through
 * `KeyInfoBuilder`, and the reported format is always PKCS#8.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class Pkcs8PrivateKey implements PrivateKey, Key
{
  /**
   * Both fields are transient, so Java serialization skips them.
   */
  public transient KeyParams keyInfo;
  public transient EncodedAttributes parameters;

  @Override
  public boolean equals(Object obj)
  {
    if (obj == this)
    {
      return true;
    }
    if (obj instanceof Pkcs8PrivateKey)
    {
      Pkcs8PrivateKey pkcs8 = (Pkcs8PrivateKey) obj;
      // Keys with equal `keyData` compare equal even when their `parameters` differ.
      if (Arrays.equals(ByteArrayUtils.cloneBytes(keyInfo.keyData),
          ByteArrayUtils.cloneBytes(pkcs8.keyInfo.keyData)))
      {
        return true;
      }
    }
    return false;
  }

  @Override
  public String getAlgorithm()
  {
    // This assumes `keyInfo.spec` is an `AlgorithmSpec`; any other type throws a
    // ClassCastException.
    return TextCodec.nameFor(((AlgorithmSpec)keyInfo.spec).id);
  }

  @Override
  public byte[] getEncoded()
  {
    try
    {
      return KeyInfoBuilder.build(keyInfo, parameters).getEncoded();
    }
    catch (IOException e)
    {
      // A failed build yields null instead of propagating the exception.
      return null;
    }
  }

  @Override
  public String getFormat()
  {
    return "PKCS#8";
  }

  @Override
  public int hashCode()
  {
    // Hashes the same bytes that `equals` compares, so equal keys get equal hash codes.
    return ByteArrayUtils.hashBytes(ByteArrayUtils.cloneBytes(keyInfo.keyData));
  }
}
