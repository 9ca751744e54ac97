/*
 * Holds a file descriptor with four flags and writes them as a tagged parcel object. Access to the
 * descriptor is synchronized on the instance. detachInputStream hands the descriptor out once,
 * wrapped in an auto-closing stream, and clears the field. writeToParcel reads each field under
 * the same lock and emits field ids 2 to 6 inside a single object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public final class ParcelableFileHandle extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableFileHandle> CREATOR =
            new ParcelCreatorFactoryAlt(14);
    /**
     * Non-final because detachInputStream nulls it.
     */
    public ParcelFileDescriptor fileDescriptor;
    public final boolean readable;
    public final boolean closeOnExit;
    public final long expiryTime;
    public final boolean reusable;

    public ParcelableFileHandle(
            ParcelFileDescriptor fileDescriptor,
            boolean readable,
            boolean closeOnExit,
            long expiryTime,
            boolean reusable) {
        this.fileDescriptor = fileDescriptor;
        this.readable = readable;
        this.closeOnExit = closeOnExit;
        this.expiryTime = expiryTime;
        this.reusable = reusable;
    }

    public ParcelableFileHandle() {
        // All fields empty: no descriptor, false flags, zero time.
        this(null, false, false, 0L, false);
    }

    /**
     * Reports whether the descriptor has not yet been detached.
     */
    public final boolean hasDescriptor() {
        boolean hasDescriptor;
        synchronized (this) {
            hasDescriptor = this.fileDescriptor != null;
        }
        return hasDescriptor;
    }

    /**
     * Moves ownership to the returned stream. A second call returns null because the field is
     * already cleared.
     */
    public final synchronized ParcelFileDescriptor.AutoCloseInputStream detachInputStream() {
        ParcelFileDescriptor.AutoCloseInputStream autoCloseInputStream;
        if (this.fileDescriptor == null) {
            autoCloseInputStream = null;
        } else {
            autoCloseInputStream = new ParcelFileDescriptor.AutoCloseInputStream(this.fileDescriptor);
            this.fileDescriptor = null;
        }
        return autoCloseInputStream;
    }

    public final synchronized boolean isCloseOnExit() {
        return this.closeOnExit;
    }

    public final synchronized boolean isReusable() {
        return this.reusable;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position is passed to finishObjectHeader at the end, so that call must stay
        // last.
        int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        synchronized (this) {
            // Writes null if the descriptor was detached.
            ParcelWriter.writeParcelable(parcel, 2, this.fileDescriptor, i);
        }
        synchronized (this) {
            // Header declares a 4-byte int, which carries each boolean as 1 or 0.
            ParcelWriter.writeHeader(parcel, 3, 4);
            parcel.writeInt(this.readable ? 1 : 0);
        }
        boolean isCloseOnExit = isCloseOnExit();
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(isCloseOnExit ? 1 : 0);
        synchronized (this) {
            // The long takes an 8-byte size in its header.
            ParcelWriter.writeHeader(parcel, 5, 8);
            parcel.writeLong(this.expiryTime);
        }
        boolean isReusable = isReusable();
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(isReusable ? 1 : 0);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
