/*
 * Holds either a ValueSource (kind 0, must be non-null) or a Payload (kind 1, null allowed) in one
 * field, with kind telling readers which type to cast it to.
 */
package unnamed;

import java.util.Objects;

public final class SourceWrapper {

        public final Object source;

        public final int kind;

        public SourceWrapper(ValueSource valueSource) {
                kind = 0;
                Objects.requireNonNull(valueSource);
                source = valueSource;
        }

        public SourceWrapper(Payload payload) {
                kind = 1;
                source = payload;
        }
}
