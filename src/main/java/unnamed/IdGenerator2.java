package unnamed;

import java.util.UUID;

/** Makes unique ids for new messages and conversations. */
public final class IdGenerator2 {
    public static String generate() {
        return UUID.randomUUID().toString();
    }

    public static String newId() {
        return generate();
    }
}
