// Stand-in for the Mobile Ads SDK's background jobs built as new RefreshTask(owner, case), under its renamed name.
package unnamed;

public class RefreshTask implements Runnable {
    public final Object owner;
    public final int kind;

    public RefreshTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 25: {
                // Works out the feature status once and caches it for later getCachedValue calls.
                SdkFeatureChecker checker = (SdkFeatureChecker) owner;
                checker.cache.set(checker.resolveStatus());
                return;
            }
        }
    }
}
