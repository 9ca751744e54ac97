// Stand-in for the data transport's transport context (backend, priority, extras), under its renamed name.
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class TransportTarget {
    public final String backendName;
    public final EventPriority priority;
    public final byte[] extras;

    public TransportTarget(String backendName, EventPriority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TransportTarget)) return false;
        TransportTarget that = (TransportTarget) other;
        return Objects.equals(backendName, that.backendName) && priority == that.priority && Arrays.equals(extras, that.extras);
    }

    @Override
    public int hashCode() {
        return Objects.hash(backendName, priority) * 31 + Arrays.hashCode(extras);
    }
}
