/*
 * Immutable request value that validates its inputs on construction, compares and hashes by
 * content, and writes itself as a tagged parcel. Authentication, signer, payload and recipients
 * are required. A key type name, when given, is parsed into a KeyType, and a bad name surfaces as
 * IllegalArgumentException. Lists are compared as sets both in equals and in hashCode, so the two
 * stay consistent.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public final class ParcelableRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableRequest> CREATOR = new ParcelCreator(16);
    public final AuthInfo primaryKey;
    public final SignerInfo secondaryKey;
    public final byte[] payload;
    public final List recipients;
    public final Double amount;
    public final List extras;
    public final ResultCode config;
    public final Integer priority;
    public final TimeoutPolicy timeoutPolicy;
    public final KeyType keyType;
    public final RequestConfigParcel metadata;

    public ParcelableRequest(
            AuthInfo authInfo,
            SignerInfo signerInfo,
            byte[] payload,
            ArrayList recipients,
            Double amount,
            ArrayList extras,
            ResultCode resultCode,
            Integer priority,
            TimeoutPolicy timeoutPolicy,
            String keyTypeName,
            RequestConfigParcel requestConfigParcel) {
        // These four arguments are checked for non-null. The remaining fields may be null.
        Preconditions3.checkNotNull(authInfo);
        this.primaryKey = authInfo;
        Preconditions3.checkNotNull(signerInfo);
        this.secondaryKey = signerInfo;
        Preconditions3.checkNotNull(payload);
        this.payload = payload;
        Preconditions3.checkNotNull(recipients);
        this.recipients = recipients;
        this.amount = amount;
        this.extras = extras;
        this.config = resultCode;
        this.priority = priority;
        this.timeoutPolicy = timeoutPolicy;
        KeyType keyType = null;
        if (keyTypeName != null) {
            try {
                // A null name skips parsing and leaves keyType null. The parse exception is
                // rethrown unchecked, so callers see IllegalArgumentException.
                keyType = KeyType.fromString(keyTypeName);
            } catch (KeyTypeException e) {
                throw new IllegalArgumentException(e);
            }
        }
        this.keyType = keyType;
        this.metadata = requestConfigParcel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ParcelableRequest)) {
            return false;
        }
        ParcelableRequest parcelableRequest = (ParcelableRequest) obj;
        // Payload bytes compare by content. Recipients compare by mutual containsAll, so order and
        // duplicates are ignored: [a, b, a] equals [b, a].
        return ObjectUtils.equal(this.primaryKey, parcelableRequest.primaryKey)
                && ObjectUtils.equal(this.secondaryKey, parcelableRequest.secondaryKey)
                && Arrays.equals(this.payload, parcelableRequest.payload)
                && ObjectUtils.equal(this.amount, parcelableRequest.amount)
                && this.recipients.containsAll(parcelableRequest.recipients)
                && parcelableRequest.recipients.containsAll(this.recipients)
                && (
                (this.extras == null && parcelableRequest.extras == null)
                        || (
                        this.extras != null
                                &&
                                parcelableRequest.extras != null
                                && this.extras.containsAll(parcelableRequest.extras)
                                && parcelableRequest.extras.containsAll(this.extras)
                )
        )
                && ObjectUtils.equal(this.config, parcelableRequest.config)
                && ObjectUtils.equal(this.priority, parcelableRequest.priority)
                && ObjectUtils.equal(this.timeoutPolicy, parcelableRequest.timeoutPolicy)
                && ObjectUtils.equal(this.keyType, parcelableRequest.keyType)
                && ObjectUtils.equal(this.metadata, parcelableRequest.metadata);
    }

    @Override
    public final int hashCode() {
        // Payload hashes by content and lists through HashSet, mirroring equals, so [a, b, a] and
        // [b, a] hash alike. A null extras list hashes as null, matching the null handling in
        // equals.
        return Arrays.hashCode(
                new Object[] {
                        this.primaryKey,
                        this.secondaryKey,
                        Integer.valueOf(Arrays.hashCode(this.payload)),
                        new HashSet<Object>(this.recipients),
                        this.amount,
                        this.extras == null ? null : new HashSet<Object>(this.extras),
                        this.config,
                        this.priority,
                        this.timeoutPolicy,
                        this.keyType,
                        this.metadata
                }
        );
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Field ids run from 2 to 12 inside one object header that is closed at the end.
        int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 2, this.primaryKey, i);
        ParcelWriter.writeParcelable(parcel, 3, this.secondaryKey, i);
        ParcelWriter.writeByteArray(parcel, 4, this.payload);
        ParcelWriter.writeTypedList(parcel, 5, this.recipients);
        Double d = this.amount;
        // A null amount writes no field 6 at all, rather than a placeholder.
        if (d != null) {
            ParcelWriter.writeHeader(parcel, 6, 8);
            parcel.writeDouble(d.doubleValue());
        }
        ParcelWriter.writeTypedList(parcel, 7, this.extras);
        ParcelWriter.writeParcelable(parcel, 8, this.config, i);
        ParcelWriter.writeIntegerObject(parcel, 9, this.priority);
        ParcelWriter.writeParcelable(parcel, 10, this.timeoutPolicy, i);
        KeyType keyType = this.keyType;
        // The key type goes out as its string value, or null when absent, which the constructor
        // can parse back.
        ParcelWriter.writeString(
                parcel, 11,
                keyType == null ? null : keyType.value
        );
        ParcelWriter.writeParcelable(parcel, 12, this.metadata, i);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
