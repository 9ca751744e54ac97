// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class AudioHost {
    public SignalCollector signalCollector;
    public int iValue;

    public AudioHost(SignalCollector signalCollector, int iValue) {
        this.signalCollector = signalCollector;
        this.iValue = iValue;
    }

    public Object holder;

    public AdSignalsDelegate adSignalsDelegate;
    public int iValue;

    public AudioHost(AdSignalsDelegate adSignalsDelegate, int iValue) {
        this.adSignalsDelegate = adSignalsDelegate;
        this.iValue = iValue;
    }
}
