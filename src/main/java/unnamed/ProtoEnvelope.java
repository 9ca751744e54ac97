/*
 * Holds a version, five byte arrays and an optional extension, and encodes them as one ASN
 * sequence in a fixed order. The version integer comes first, then header, signature, public key,
 * nonce and tag as octet strings, then the extension if set.
 */
package unnamed;

public final class ProtoEnvelope extends AsnObject {
    public AsnTaggedBytes extension;
    public int version;
    public byte[] headerBytes;
    public byte[] signatureBytes;
    public byte[] publicKeyBytes;
    public byte[] nonceBytes;
    public byte[] tagBytes;

    @Override
    public final AsnPrimitive getContent() {
        AsnVector chunks = new AsnVector(0, (byte) 0);
        chunks.add(AsnInteger.fromInt(version));
        chunks.add(new AsnOctetString(headerBytes, 0));
        chunks.add(new AsnOctetString(signatureBytes, 0));
        chunks.add(new AsnOctetString(publicKeyBytes, 0));
        chunks.add(new AsnOctetString(nonceBytes, 0));
        chunks.add(new AsnOctetString(tagBytes, 0));
        AsnTaggedBytes ext = extension;
        // An absent extension adds no element, so the sequence has six or seven items.
        if (ext != null) {
            byte[] encoded = ArrayCopies.copy(ext.bytes);
            chunks.add(new AsnTaggedBytes(encoded));
        }
        AsnSequence sequence = new AsnSequence(chunks, false);
        sequence.cachedLength = -1;
        return sequence;
    }
}
