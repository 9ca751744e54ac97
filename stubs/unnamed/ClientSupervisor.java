// Stand-in for Play services' client supervisor, which binds the clients' service connections: one for the process.
package unnamed;

import android.content.Context;

public class ClientSupervisor {
    private static ClientSupervisor instance;

    public final Context context;

    public ClientSupervisor(Context context) {
        this.context = context;
    }

    public static synchronized ClientSupervisor getInstance(Context context) {
        if (instance == null) {
            instance = new ClientSupervisor(context.getApplicationContext());
        }
        return instance;
    }
}
