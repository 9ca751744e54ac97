// Stand-in for AndroidX WorkManager StartStopToken.
package unnamed;

public final class StartToken {
    public final WorkId id;

    public StartToken(WorkId id) {
        this.id = id;
    }
}
