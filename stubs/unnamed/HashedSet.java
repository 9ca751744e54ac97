// Stand-in for a piece of ExoPlayer.
package unnamed;

public class HashedSet extends nr8 {
    public static nr8 EMPTY;

    public int intValue;
    public int intValue2;
    public int intValue3;
    public Object[] objectArray;
    public Object[] objectArray2;

    public HashedSet(int intValue, int intValue2, int intValue3, Object[] objectArray, Object[] objectArray2) {
        this.intValue = intValue;
        this.intValue2 = intValue2;
        this.intValue3 = intValue3;
        this.objectArray = objectArray;
        this.objectArray2 = objectArray2;
    }
}
