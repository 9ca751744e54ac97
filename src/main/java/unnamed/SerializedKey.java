/*
 * Reads and writes a key made of two parameter-set ids and two byte arrays. The parse method
 * accepts an existing key, a DataInputStream, a byte array or any InputStream. Byte arrays and
 * plain streams are turned into a DataInputStream and parsed through the same branch. The
 * serialize method writes the fields in the same order that parse reads them back.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class SerializedKey extends KeyParametersBase {

    public final SignatureParameterSet parameters;

    public final OtsParameterSet variant;

    public final byte[] keyValue;

    public final byte[] iv;

    public SerializedKey(SignatureParameterSet signatureParameterSet, OtsParameterSet otsParameterSet, byte[] bArr, byte[] bArr2) {
        super(false);
        this.parameters = signatureParameterSet;
        this.variant = otsParameterSet;
        this.keyValue = ByteArrayUtils.cloneBytes(bArr2);
        this.iv = ByteArrayUtils.cloneBytes(bArr);
    }

    /**
     * An existing SerializedKey is returned as-is, without building a new object.
     */
    public static SerializedKey parse(Object obj) throws IOException {
        if (obj instanceof SerializedKey) {
            return (SerializedKey) obj;
        }
        // This check must stay ahead of the InputStream branch. A DataInputStream is also an
        // InputStream, and here it is read in place instead of being drained into a buffer first.
        if (obj instanceof DataInputStream) {
            DataInputStream dataInputStream = (DataInputStream) obj;
            int readInt = dataInputStream.readInt();
            SignatureParameterSet signatureParameterSet = (SignatureParameterSet) SignatureParameterSet.byId.get(readInt);
            int readInt2 = dataInputStream.readInt();
            OtsParameterSet otsParameterSet = (OtsParameterSet) OtsParameterSet.byId.get(readInt2);
            // The fixed 16-byte block is read first and the block sized by the parameter set's
            // outputLength second. The constructor call passes them so that the 16 bytes land in
            // keyValue and the longer block lands in iv.
            byte[] bArr = new byte[16];
            dataInputStream.readFully(bArr);
            byte[] bArr2 = new byte[signatureParameterSet.outputLength];
            dataInputStream.readFully(bArr2);
            return new SerializedKey(signatureParameterSet, otsParameterSet, bArr2, bArr);
        } else if (obj instanceof byte[]) {
            DataInputStream dataInputStream2 = null;
            SerializedKey parse;
            try {
                // Recurses into the DataInputStream branch. The wrapper is closed on success and
                // also before any error is rethrown.
                dataInputStream2 = new DataInputStream(new ByteArrayInputStream((byte[]) obj));
                parse = parse(dataInputStream2);
            } catch (Throwable th) {
                if (dataInputStream2 != null) {
                    dataInputStream2.close();
                }
                throw th;
            }
            dataInputStream2.close();
            return parse;
        } else if (obj instanceof InputStream) {
            // Reads the whole stream into a byte array and re-enters parse through the byte-array
            // branch.
            return parse(StreamUtils.readAll((InputStream) obj));
        } else {
            // Any other input type is handed to the helper with a "cannot parse " message.
            CompositeCallbacks.throwIllegalArgumentWithValue(obj, "cannot parse ");
            return null;
        }
    }

    public final byte[] serialize() {
        // Writes both type ids, then keyValue, then iv. This matches the read order in parse, so
        // parsing the output of serialize gives back an equal key.
        MultiRoleAdapter multiRoleAdapter = new MultiRoleAdapter(8);
        multiRoleAdapter.writeInt(this.parameters.type);
        multiRoleAdapter.writeInt(this.variant.type);
        multiRoleAdapter.writeBytes(this.keyValue);
        multiRoleAdapter.writeBytes(this.iv);
        return ((ByteArrayOutputStream) multiRoleAdapter.value).toByteArray();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Compares exact classes, so only another SerializedKey can be equal. The fields are
            // then checked one by one, with the byte arrays compared by content.
            if (obj != null && SerializedKey.class == obj.getClass()) {
                SerializedKey serializedKey = (SerializedKey) obj;
                if (!this.parameters.equals(serializedKey.parameters)) {
                    return false;
                }
                if (!this.variant.equals(serializedKey.variant)) {
                    return false;
                }
                if (!Arrays.equals(this.keyValue, serializedKey.keyValue)) {
                    return false;
                }
                return Arrays.equals(this.iv, serializedKey.iv);
            }
            return false;
        }
        return true;
    }

    @Override
    public final byte[] getEncoded() {
        return serialize();
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines the same four fields that equals checks, in a 31-multiplier chain: parameters,
        // then variant, then keyValue, then iv.
        return ByteArrayUtils.hashBytes(this.iv) + ((ByteArrayUtils.hashBytes(this.keyValue) + ((this.variant.hashCode() + (this.parameters.hashCode() * 31)) * 31)) * 31);
    }
}
