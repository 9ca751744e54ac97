// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class TimingInformation {
    public static Object getDefaultInstance() {
        return null;
    }
}
