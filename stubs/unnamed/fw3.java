// Stand-in for a renamed Firebase component holder whose value is set once its provider is ready.
package unnamed;

public class fw3 {
    public volatile Object a;
}
