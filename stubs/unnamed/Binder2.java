// Stand-in for a piece of Play services' binder plumbing: the base of its binder stubs.
package unnamed;

import android.os.Bundle;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class Binder2 extends Binder implements IInterface {
    public final String descriptor;

    public Binder2(String descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * Without the flags argument it overrides nothing, so Binder never calls it.
     */
    public boolean onTransact(int code, Parcel data, Parcel reply) {
        return false;
    }

    public boolean handleTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }

    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }

    public String getRewardType() {
        return null;
    }

    public int getAmount() {
        return 0;
    }

    public void onPrewarmFailed(Bundle bundle) {
    }

    public void onPrewarmSucceeded(Bundle bundle) {
    }
}
