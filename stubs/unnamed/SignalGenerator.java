// Stand-in for a piece of a bundled library's internals.
package unnamed;

public interface SignalGenerator {
    void generateSignals(VideoController videoController, ParcelableAccountInfo parcelableAccountInfo, SignalCallback callback);
}
