// Stand-in for In-App Messaging display's controller: its window host and application.
package unnamed;

import android.app.Application;

public class FiamController {
    public final FiamHost host;
    public final Application application;

    public FiamController(FiamHost host, Application application) {
        this.host = host;
        this.application = application;
    }
}
