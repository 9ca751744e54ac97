// Stand-in for a piece of Kotlin coroutines.
package unnamed;

public class ContinuationBase2 {
    public ByteConverter byteConverter;

    public ContinuationBase2(ByteConverter byteConverter) {
        this.byteConverter = byteConverter;
    }
}
