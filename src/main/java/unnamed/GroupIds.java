package unnamed;

import java.util.HashSet;
import java.util.Random;

/** The source of new chat-group ids, and the ids this process has issued, so none repeats. */
public final class GroupIds {
    public static final Random random = new Random();
    public static final HashSet<String> issuedIds = new HashSet<>();

    private GroupIds() {
    }
}
