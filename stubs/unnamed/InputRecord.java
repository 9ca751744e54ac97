// Stand-in for a piece of Guava.
package unnamed;

public class InputRecord {
    public SampleInput sampleInput;
    public long longValue;
    public InputRecord(SampleInput sampleInput, long longValue) {
        this.sampleInput = sampleInput;
        this.longValue = longValue;
    }
}
