/*
 * Pairs an algorithm identifier with an octet string of parameter bytes, and converts both to and
 * from a two-element ASN.1 sequence. The constructors wrap either raw bytes or another key's
 * encoded content. fromObject parses such a sequence back into an instance, and getContent
 * rebuilds the sequence for encoding.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;

public final class AlgorithmParameters extends EncodableKey {
    public AlgorithmIdentifier algorithm;
    public Asn1OctetString parameters;

    public AlgorithmParameters(AlgorithmIdentifier algorithmIdentifier, EncodableKey encodableKey) throws IOException {
        // Stores the full encoding of the other key's content, so getParametersPrimitive can later
        // parse it back into an object.
        this.parameters = new ByteArrayAsn1(encodableKey.getContent().getEncoded(), 0);
        this.algorithm = algorithmIdentifier;
    }

    public AlgorithmParameters(AlgorithmIdentifier algorithmIdentifier, byte[] bytes) {
        this.parameters = new ByteArrayAsn1(bytes, 0);
        this.algorithm = algorithmIdentifier;
    }

    public AlgorithmParameters() {
    }

    // Reads a two-element sequence of algorithm identifier and octet string.
    public static AlgorithmParameters fromObject(Object obj) {
        if (obj instanceof AlgorithmParameters) {
            return (AlgorithmParameters) obj;
        }
        if (obj != null) {
            Asn1Sequence sequence = Asn1Sequence.getInstance(obj);
            AlgorithmParameters result = new AlgorithmParameters();
            if (sequence.size() == 2) {
                Enumeration elements = sequence.getObjects();
                result.algorithm = AlgorithmIdentifier.getInstance(elements.nextElement());
                result.parameters = Asn1OctetString.getInstance(elements.nextElement());
                return result;
            }
            // Any size other than 2 goes to SizeChecks.fail; if that call returns, the method
            // falls through to return null, as it also does for null input.
            SizeChecks.fail(sequence.size(), "Bad sequence size: ");
        }
        return null;
    }

    @Override // unnamed.EncodableKey
    public final Asn1Primitive getContent() {
        return new AlgorithmSequence(this.algorithm, this.parameters);
    }

    /**
     * Parses the stored octets as one ASN.1 object, reversing the encoding taken by the first
     * constructor.
     */
    public final Asn1Primitive getParametersPrimitive() {
        return Asn1Primitive.fromBytes(this.parameters.getOctets());
    }
}
