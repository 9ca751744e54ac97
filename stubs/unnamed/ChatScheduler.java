// Stands in for a renamed Kotlin coroutines scheduler.
package unnamed;

public class ChatScheduler {
    public android.os.Handler dispatcher;
}
