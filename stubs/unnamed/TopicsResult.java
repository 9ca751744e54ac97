// Stand-in for the measurement library's topics response (plain and encrypted topics), under its renamed name.
package unnamed;

import java.util.List;

public final class TopicsResult {
    public final List topics;
    public final List encryptedTopics;

    public TopicsResult(List topics, List encryptedTopics) {
        this.topics = topics;
        this.encryptedTopics = encryptedTopics;
    }
}
