// Stand-in for a piece of Glide.
package unnamed;

public class ChildFragment {
    public Object view;

    public void getChildHost() {
    }
}
