package unnamed;

import java.util.UUID;

/** Makes unique ids for new documents. */
public final class IdGenerator {
    public static String newId() {
        return UUID.randomUUID().toString();
    }
}
