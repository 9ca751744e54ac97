/*
 * Describes a credential's public key by its type and COSE algorithm, compares instances by both,
 * and writes itself into a Parcel. The constructor parses the type name and the algorithm number,
 * and turns either parse failure into an IllegalArgumentException that wraps the cause.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class PublicKeyDescriptor extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PublicKeyDescriptor> CREATOR = new ParcelCreator(20);
    public final CoseAlgorithm algorithm;
    public final CredentialType type;

    public PublicKeyDescriptor(String typeName, int algorithmValue) {
        // A null type name fails here, before any parsing.
        Preconditions3.checkNotNull(typeName);
        try {
            this.type = CredentialType.fromString(typeName);
            try {
                this.algorithm = CoseAlgorithm.fromValue(algorithmValue);
            } catch (AlgorithmException e) {
                throw new IllegalArgumentException(e);
            }
        } catch (CredentialTypeException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof PublicKeyDescriptor)) {
            return false;
        }
        PublicKeyDescriptor publicKeyDescriptor = (PublicKeyDescriptor) other;
        return this.type.equals(publicKeyDescriptor.type) && this.algorithm.equals(publicKeyDescriptor.algorithm);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.type, this.algorithm});
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The field writes go between the header begun here and endObjectHeader, which closes it
        // at the returned position.
        int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        this.type.getClass();
        // Field 2 gets the fixed string "public-key" rather than a value read from the type, and
        // the getClass call above only rejects a null type. Field 3 carries the algorithm's
        // numeric value.
        ParcelWriter.writeString(parcel, 2, "public-key");
        ParcelWriter.writeInt(parcel, 3, this.algorithm.code.getValue());
        ParcelWriter.endObjectHeader(parcel, headerPosition);
    }
}
