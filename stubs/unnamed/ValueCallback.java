// Stand-in for Firebase components' deferred handler, told once a provider is ready, under a renamed name.
package unnamed;

public interface ValueCallback {
    void onValue(ValueProvider provider);
}
