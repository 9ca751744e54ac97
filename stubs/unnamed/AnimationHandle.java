// Stand-in for Material FloatingActionButton, as its show-hide animation sees it.
package unnamed;

public interface AnimationHandle {
    void setInternalVisibility(int visibility, boolean fromUser);
}
