package unnamed;

import java.util.HashSet;
import java.util.Random;

// Generates unique 13-digit ids
public abstract class UniqueIdGenerator2 {
    public static final Random RANDOM = new Random();
    
    // Every id handed out so far, used to reject repeats
    public static final HashSet<String> ISSUED_IDS = new HashSet<>();

    // Generate a new unique 13-digit id
    public static String nextUniqueId() {
        String id;
        do {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 13; i++) {
                sb.append(RANDOM.nextInt(10));
            }
            id = "" + sb.toString();
        } while (!ISSUED_IDS.add(id));
        
        return id;
    }
}
