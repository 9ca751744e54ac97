// Stand-in for a piece of Play services' parcel and binder plumbing.
package unnamed;

public interface Labeled2 {
    boolean filterPrefix(CharSequence text, int start, int end, CodepointTable spans);
    Object toValue();
    void accept(Object client, Object result);
}
