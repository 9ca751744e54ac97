// Stand-in for Firebase Storage's upload metadata, a name that other bundled pieces share.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class Request2 {
    public final int kind;
    public final boolean flag;
    public String name;
    public String contentType;
    public Map<String, String> customMetadata = new HashMap<>();
    public Map metadata;
    public Object result;
    // As the data transport's event builder (kind 1).
    public String transportName;
    public long eventMillis;
    public long uptimeMillis;
    public EncodedBytes payload;
    public Integer code;

    public Request2(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public EventRecord build() {
        EventRecord event = new EventRecord();
        event.transportName = transportName;
        event.eventMillis = eventMillis;
        event.uptimeMillis = uptimeMillis;
        event.payload = payload;
        event.code = code;
        event.metadata = metadata;
        return event;
    }
}
