// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class AudioHost {
    public SignalCollector signalCollector;
    public int intValue;

    public AudioHost(SignalCollector signalCollector, int intValue) {
        this.signalCollector = signalCollector;
        this.intValue = intValue;
    }

    public Object holder;

    public AdSignalsDelegate adSignalsDelegate;
    public int intValue;

    public AudioHost(AdSignalsDelegate adSignalsDelegate, int intValue) {
        this.adSignalsDelegate = adSignalsDelegate;
        this.intValue = intValue;
    }
}
