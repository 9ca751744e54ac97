// Stand-in for a piece of Google Mobile Ads.
package unnamed;

import java.util.UUID;

public class ServiceImpl {
    // This app install's measurement id.
    public final String appInstanceId = UUID.randomUUID().toString();

    public void prepare() {
    }
    public void ready() {
    }
    public ConnectionRecord openConnection(boolean booleanValue) {
        return null;
    }
    public void submit(Runnable task) {
        task.run();
    }
}
