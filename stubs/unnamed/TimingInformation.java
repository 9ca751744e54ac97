// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class TimingInformation {
    public static TimingInformation getDefaultInstance() {
        return null;
    }
}
