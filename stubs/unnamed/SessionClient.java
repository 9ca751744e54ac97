// Stand-in for a piece of Google Mobile Ads.
package unnamed;

import java.util.Optional;

public class SessionClient {
    public void prepare() {
    }
    public Object state;
    public Object readValues(Optional optional) {
        return null;
    }
    public void finish(long longValue, Optional optional) {
    }
}
