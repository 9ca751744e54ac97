// Stand-in for a piece of Play services' parcel and binder plumbing.
package unnamed;

public class mu9 {
    public Exception exception;
    public mu9(Exception exception) {
        this.exception = exception;
    }
}
