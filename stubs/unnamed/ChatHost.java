// Stands in for a renamed Kotlin coroutines owner of a scheduler.
package unnamed;

public class ChatHost {
    public ChatScheduler host;
}
