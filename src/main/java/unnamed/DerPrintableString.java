/*
 * An ASN.1 PrintableString value kept as its raw content bytes. Equality and hashing both use
 * those bytes. Encoding writes them as a primitive with universal tag 19, and `toString` decodes
 * them through `TextCodec`.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class DerPrintableString extends Asn1Primitive
{
  public final byte[] contents;

  public DerPrintableString(byte[] contents)
  {
    // The array is kept as given, not copied, so later writes to it change this value and its
    // hash.
    this.contents = contents;
  }

  @Override
  public final int hashCode()
  {
    return ByteArrayUtils.hashBytes(contents);
  }

  @Override
  public final boolean asn1Equals(Asn1Primitive o)
  {
    // Only another `DerPrintableString` can be equal, even if another string type holds the same
    // bytes.
    if (!(o instanceof DerPrintableString))
    {
      return false;
    }

    DerPrintableString other = (DerPrintableString)o;
    
    return Arrays.equals(contents, other.contents);
  }

  @Override
  public final void encode(DerWriter out, boolean withTag) throws IOException
  {
    // 19 is the universal tag of PrintableString
    out.writePrimitive(19, withTag, contents);
  }

  @Override
  public final int encodedLength(boolean withTag)
  {
    // The size depends only on the content length and whether a tag header is counted.
    return DerWriter.lengthOf(contents.length, withTag);
  }

  @Override
  public final boolean isConstructed()
  {
    return false;
  }

  @Override
  public final String toString()
  {
    return TextCodec.fromBytes(contents);
  }
}
