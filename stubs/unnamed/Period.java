// Stand-in for media3's Timeline.Period, under a renamed name.
package unnamed;

public class Period {
    public boolean windowIndex;
    public Object id;
    public Object uid;
    public Object durationUs;
    public Object positionInWindowUs;
    public Object isPlaceholder;
    public void set(Object object0, Object object1, boolean booleanValue, Object object3, Object object4, Object object5, boolean booleanValue6) {
    }
}
