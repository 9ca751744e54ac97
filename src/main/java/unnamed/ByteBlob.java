/*
 * Value wrapper over a ByteString3; equality, hashing and ordering all come from the wrapped
 * bytes, so blobs with equal contents are equal, share a hash and compare as zero.
 */
package unnamed;

public final class ByteBlob implements Comparable
{
	public static final LiteralBlob EMPTY = new LiteralBlob(new byte[0]);
	public final ByteString3 bytes;

	public ByteBlob(ByteString3 bytes)
	{
		this.bytes = bytes;
	}

	public static LiteralBlob wrap(byte[] bytes)
	{
		// Clones the array, so later writes to the caller's array do not reach the blob.
		return new LiteralBlob(bytes.clone());
	}

	public final boolean isEmpty()
	{
		return this.bytes.isEmpty();
	}

	@Override
	public final int compareTo(Object other)
	{
		// Throws ClassCastException when other is not a ByteBlob.
		return ByteStringUtil.compare(this.bytes, ((ByteBlob)other).bytes);
	}

	@Override
	public final boolean equals(Object obj)
	{
		if(obj instanceof ByteBlob)
		{
			ByteString3 other = ((ByteBlob) obj).bytes;
			return this.bytes.equals(other);
		}

		return false;
	}

	@Override
	public final int hashCode()
	{
		return this.bytes.hashCode();
	}

	@Override
	public final String toString()
	{
		return "Blob { bytes=" + ByteStringUtil.toDisplayString(bytes) + " }";
	}
}
