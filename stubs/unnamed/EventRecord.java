// Stand-in for the data transport's AutoValue_EventInternal, under its renamed name.
package unnamed;

import java.util.Map;

public final class EventRecord extends LoggedEvent {
    public String transportName;
    public Integer code;
    public EncodedBytes payload;
    public long eventMillis;
    public long uptimeMillis;
    public Map<String, String> metadata;
}
