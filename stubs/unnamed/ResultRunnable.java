// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.io.Serializable;

public class ResultRunnable implements Runnable {
    public void run() {
    }
    public AssetFontLoader assetFontLoader;
    public int intValue;
    public int intValue2;
    public Serializable serializable;
    public ResultRunnable(AssetFontLoader assetFontLoader, int intValue, int intValue2, Serializable serializable) {
        this.assetFontLoader = assetFontLoader;
        this.intValue = intValue;
        this.intValue2 = intValue2;
        this.serializable = serializable;
    }
}
