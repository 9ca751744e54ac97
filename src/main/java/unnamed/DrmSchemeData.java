/*
 * Immutable value holding a scheme UUID, an optional license URL, a MIME type and a payload byte
 * array, and able to travel through an Android Parcel. Equality and hashing cover all four fields
 * and compare the array by content. The hash is computed once and then cached.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

public final class DrmSchemeData implements Parcelable {

    public static final Parcelable.Creator<DrmSchemeData> CREATOR = new IndexedParcelCreator(15);
    public final byte[] data;

    public final UUID uuid;
    public final String licenseUrl;
    public final String mimeType;

    public int hashCodeCache;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof DrmSchemeData)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        DrmSchemeData drmSchemeData = (DrmSchemeData) obj;
        return Objects.equals(this.licenseUrl, drmSchemeData.licenseUrl) && Objects.equals(this.mimeType, drmSchemeData.mimeType) && Objects.equals(this.uuid, drmSchemeData.uuid) && Arrays.equals(this.data, drmSchemeData.data);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Zero means the hash is not yet computed, so an object whose real hash is zero recomputes
        // it on every call; that costs only time.
        int iHashCode = this.hashCodeCache;
        if (iHashCode == 0) {
            int iHashCode2 = this.uuid.hashCode() * 31;
            String str = this.licenseUrl;
            iHashCode = Arrays.hashCode(this.data) + Labels.mixHash((iHashCode2 + (str == null ? 0 : str.hashCode())) * 31, 31, this.mimeType);
            this.hashCodeCache = iHashCode;
        }
        return iHashCode;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The write order (UUID halves, license URL, MIME type, data) must match the read order in
        // the Parcel constructor.
        UUID uuid = this.uuid;
        parcel.writeLong(uuid.getMostSignificantBits());
        parcel.writeLong(uuid.getLeastSignificantBits());
        parcel.writeString(this.licenseUrl);
        parcel.writeString(this.mimeType);
        parcel.writeByteArray(this.data);
    }

    public DrmSchemeData(UUID uuid, String str, byte[] bArr) {
        // Throws NullPointerException on a null UUID before any field is set.
        uuid.getClass();
        this.uuid = uuid;
        // Objects built by this constructor never carry a license URL.
        this.licenseUrl = null;
        this.mimeType = Checks.checkNotNull(str);
        this.data = bArr;
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them; unlike the other constructor,
     * it does not reject a null MIME type.
     */
    public DrmSchemeData(Parcel parcel) {
        this.uuid = new UUID(parcel.readLong(), parcel.readLong());
        this.licenseUrl = parcel.readString();
        String string = parcel.readString();
        String str = TimeMath.DEVICE_INFO;
        this.mimeType = string;
        this.data = parcel.createByteArray();
    }
}
