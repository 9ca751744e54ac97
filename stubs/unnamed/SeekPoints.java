// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class SeekPoints {
    public SeekPoint seekPoint;
    public SeekPoint seekPoint1;
    public SeekPoints(SeekPoint seekPoint, SeekPoint seekPoint1) {
        this.seekPoint = seekPoint;
        this.seekPoint1 = seekPoint1;
    }
    public Object positions;
}
