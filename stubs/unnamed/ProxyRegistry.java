// Stand-in for two bundled pieces sharing one renamed name: Play services' messenger IPC client (getInstance, send) and a regex matcher's visit stack (positions, matches, node ids).
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class ProxyRegistry {
    private static ProxyRegistry instance;
    public Context context;
    public int nextRequestId = 1;
    public Object positions;
    public Object matches;
    public Object nodeIds;
    public int size;

    public ProxyRegistry(int capacity) {
        positions = new int[capacity];
        matches = new VoucherSelection[capacity];
        nodeIds = new int[capacity];
    }

    public static synchronized ProxyRegistry getInstance(Context context) {
        if (instance == null) {
            instance = new ProxyRegistry(0);
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    // No Play services process is there to bind to, so a request fails as an unbound client's does.
    public Task send(BundleRequest request) {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
