/*
 * Binder callback that receives upload batches from a remote service. It publishes them through a
 * shared AtomicReference so that a thread waiting on that same reference wakes up.
 */
package unnamed;

import android.os.Parcel;

import java.util.concurrent.atomic.AtomicReference;

public final class UploadBatchesCallbackStub extends BinderStubBase implements UploadBatchesCallback {

    public final MeasurementServiceClient owner;

    public final AtomicReference result;

    public UploadBatchesCallbackStub(MeasurementServiceClient owner, AtomicReference atomicReference) {
        super("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
        this.result = atomicReference;
        this.owner = owner;
    }

    @Override // unnamed.UploadBatchesCallback
    public final void deliverUploadBatches(UploadBatches uploadBatches) {
        AtomicReference atomicReference = result;
        // Holding the reference's monitor is required for notifyAll. It also makes the set and the
        // wake-up happen together for a waiter synchronized on the same object.
        synchronized (atomicReference) {
            MeasurementLogger logger = ((MeasurementRuntime) owner.runtime).logger;
            // The logger is checked for initialization before use; afterwards the batch count is
            // logged at verbose level.
            MeasurementRuntime.checkInitialized(logger);
            logger.verbose.log(uploadBatches.batches.size(), "[sgtm] Got upload batches from service. count");
            atomicReference.set(uploadBatches);
            atomicReference.notifyAll();
        }
    }

    @Override // unnamed.BinderStubBase
    public final boolean onTransact(int i2, Parcel parcel, Parcel parcel2) {
        // Only transaction code 2 is handled. Any other code returns false and is left to the
        // caller.
        if (i2 != 2) {
            return false;
        }
        UploadBatches uploadBatches = (UploadBatches) ParcelReader.readTypedObject(parcel, UploadBatches.CREATOR);
        // Rejects a parcel that still has unread data after the typed object, before the batches
        // are delivered.
        ParcelReader.enforceNoDataAvail(parcel);
        deliverUploadBatches(uploadBatches);
        return true;
    }
}
