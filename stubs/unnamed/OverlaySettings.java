// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class OverlaySettings {
    public boolean booleanValue;
    public boolean booleanValue1;
    public boolean booleanValue2;
    public float floatValue;
    public boolean booleanValue4;
    public boolean booleanValue5;
    public boolean booleanValue6;
    public OverlaySettings(boolean booleanValue, boolean booleanValue1, boolean booleanValue2, float floatValue, boolean booleanValue4, boolean booleanValue5, boolean booleanValue6) {
        this.booleanValue = booleanValue;
        this.booleanValue1 = booleanValue1;
        this.booleanValue2 = booleanValue2;
        this.floatValue = floatValue;
        this.booleanValue4 = booleanValue4;
        this.booleanValue5 = booleanValue5;
        this.booleanValue6 = booleanValue6;
    }
}
