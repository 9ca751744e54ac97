// Stand-in for a piece of Guava.
package unnamed;

public class ColumnEntry {
    public int intValue;
    public Scene scene;
    public int intValue2;
    public Measurer measurer;
    public int intValue3;
    public boolean flag;
    public LayoutCheck layoutCheck;
    public int intValue4;

    public ColumnEntry(int intValue, Scene scene, int intValue2, Measurer measurer, int intValue3, boolean flag, LayoutCheck layoutCheck, int intValue4) {
        this.intValue = intValue;
        this.scene = scene;
        this.intValue2 = intValue2;
        this.measurer = measurer;
        this.intValue3 = intValue3;
        this.flag = flag;
        this.layoutCheck = layoutCheck;
        this.intValue4 = intValue4;
    }
}
