// Stand-in for a piece of Google Mobile Ads: a listener call, chosen by its kind, that carries a value.
package unnamed;

public class AndroidTransport extends ListenerAction implements Transport {
    public final Object owner;

    public AndroidTransport(Object owner, int kind) {
        super(null, kind);
        this.owner = owner;
    }
}
