// Stand-in for Firebase Messaging's RPC connection to Play services, under its renamed name.
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class ProxyConnection {
    public final Context context;
    public final Metadata metadata;

    public ProxyConnection(Context context) {
        this.context = context;
        this.metadata = new Metadata(context);
    }

    /** Reads the installed Play services version. */
    public static class Metadata {
        public final Context context;

        public Metadata(Context context) {
            this.context = context;
        }

        /** The Play services version code, or -1 when it is not installed. */
        public int getVersionCode() {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
                return info.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                return -1;
            }
        }
    }
}
