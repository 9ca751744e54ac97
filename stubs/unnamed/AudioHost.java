// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class AudioHost implements Runnable {
    public Object owner;
    public int intValue;

    public AudioHost(Object owner, int intValue) {
        this.owner = owner;
        this.intValue = intValue;
    }

    public Object holder;

    // Case 22, the only one run as a Runnable: once the token config has loaded, the delegate's
    // ad signals provider is made.
    @Override
    public void run() {
        ((AdSignalsDelegate) owner).adSignalsSupplier.get();
    }

}
