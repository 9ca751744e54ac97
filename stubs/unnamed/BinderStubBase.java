// Stand-in for a piece of Play services.
package unnamed;

public class BinderStubBase {
    public String text;

    public BinderStubBase(String text) {
        this.text = text;
    }
}
