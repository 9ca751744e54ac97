/*
 * Immutable key pairing a path with a read time split into whole seconds and nanoseconds. Equality
 * and hashing use all three fields, so keys work in hash maps and sets, and toString renders them
 * as a labelled tuple.
 */
package unnamed;

import java.util.Objects;

public final class BackfillKey {
    public final int readTimeNanos;
    public final int readTimeSeconds;
    public final String path;

    public BackfillKey(String path, int readTimeSeconds, int readTimeNanos) {
        this.path = path;
        this.readTimeSeconds = readTimeSeconds;
        this.readTimeNanos = readTimeNanos;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof BackfillKey)) {
                return false;
            }
            BackfillKey other = (BackfillKey) obj;
            // Objects.equals boxes the int fields and compares their values; for path it also
            // treats two null paths as equal instead of throwing.
            if (!(Objects.equals(this.readTimeSeconds, other.readTimeSeconds) && Objects.equals(this.readTimeNanos, other.readTimeNanos) && Objects.equals(this.path, other.path))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal keys always give equal
        // hashes.
        return Objects.hash(this.path, this.readTimeSeconds, this.readTimeNanos);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DocumentTypeBackfiller.BackfillKey(path=");
        sb.append(this.path);
        sb.append(", readTimeSeconds=");
        sb.append(this.readTimeSeconds);
        sb.append(", readTimeNanos=");
        return Labels.appendAndBuild(sb, this.readTimeNanos, ")");
    }
}
