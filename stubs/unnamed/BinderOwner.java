// Stand-in for a piece of Play services.
package unnamed;

public class BinderOwner {
    public Object holder;
}
