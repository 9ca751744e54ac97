// Stand-in for a piece of Glide.
package unnamed;

public class ChildFragment {
    public View view;

    public void getChildHost() {
    }
}
