// Stand-in for AndroidX AppCompat MenuBuilder.ItemInvoker.
package unnamed;

public interface ItemInvoker {
    boolean invokeItem(ActionMenuItem item);
}
