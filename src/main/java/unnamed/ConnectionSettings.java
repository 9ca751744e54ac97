/*
 * Holds immutable connection settings copied from a builder, with value equality over all seven
 * fields.
 */
package unnamed;

import java.util.Objects;

public final class ConnectionSettings {
    public final int maxRetries;
    public final int timeoutMs;
    public final int flags;
    public final int level;
    public final int limit;
    public final int window;
    public final ConnectionPolicy policy;

    public ConnectionSettings(ConnectionSettingsBuilder builder) {
        this.maxRetries = builder.maxRetries;
        this.timeoutMs = builder.timeoutMs;
        this.flags = builder.flags;
        this.level = builder.level;
        this.policy = (ConnectionPolicy)builder.policy;
        this.limit = builder.limit;
        this.window = builder.window;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (obj != null) {
                Class otherClass = obj.getClass();
                // Requires the same exact class, then compares the six ints and the policy.
                if (ConnectionSettings.class == otherClass) {
                    ConnectionSettings other = (ConnectionSettings)obj;
                    if (this.maxRetries == other.maxRetries && this.timeoutMs == other.timeoutMs && this.flags == other.flags && this.level == other.level && this.limit == other.limit && this.window == other.window && this.policy.equals(other.policy)) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Eleven slots are hashed in fixed order. The four Boolean.FALSE slots are constants, so
        // they change the hash value but never tell two instances apart. Equal objects still hash
        // alike, because every varying slot is a field that equals compares.
        Object[] values = new Object[11];
        values[0] = this.maxRetries;
        values[1] = this.timeoutMs;
        values[2] = this.flags;
        values[3] = Boolean.FALSE;
        values[4] = Boolean.FALSE;
        values[5] = this.level;
        values[6] = this.policy;
        values[7] = this.limit;
        values[8] = this.window;
        values[9] = Boolean.FALSE;
        values[10] = Boolean.FALSE;
        return Objects.hash(values);
    }
}
