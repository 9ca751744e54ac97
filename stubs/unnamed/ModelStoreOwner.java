// Stand-in for AndroidX Lifecycle's ViewModelStoreOwner, as the saved state handles see it.
package unnamed;

public class ModelStoreOwner {
    // The view model that keeps the saved state handles; made on first use.
    public HandlesViewModel handlesViewModel;
}
