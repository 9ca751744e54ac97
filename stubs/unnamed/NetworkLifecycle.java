// Stand-in for a piece of AndroidX.
package unnamed;

public interface NetworkLifecycle {
    void onDestroy();
    void startListening();
    void stopListening();
}
