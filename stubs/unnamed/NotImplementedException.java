// Stand-in for a piece of Play services' parcel and binder plumbing.
package unnamed;

public class NotImplementedException {
    public String string;
    public NotImplementedException(String string) {
        this.string = string;
    }
}
