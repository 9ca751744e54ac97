// Stands in for a bundled UI library's view that shows a loading state, under its renamed name.
package unnamed;

public interface LoadingPresenter {
    void setLoading(boolean loading);
}
