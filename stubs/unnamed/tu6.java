// Stand-in for a piece of a bundled library's internals.
package unnamed;

import android.os.Parcel;

public abstract class tu6 {
    public abstract void O2(lx9 event);
    public abstract boolean T3(int code, Parcel data, Parcel reply);
    public abstract boolean zzf();
    public tu6(String descriptor) {
    }
}
