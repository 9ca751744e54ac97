// Stand-in for the send side of a coroutine channel, as AndroidX WorkManager's constraint tracking uses it.
package unnamed;

public interface StateSink {
    void send(ConstraintState state);
}
