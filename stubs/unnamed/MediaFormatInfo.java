// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class MediaFormatInfo {
    public byte[] bytes;
    public int intValue;
    public int intValue2;
    public MediaFormatInfo(byte[] bytes, int intValue, int intValue2) {
        this.bytes = bytes;
        this.intValue = intValue;
        this.intValue2 = intValue2;
    }
    public Object minBlockSize;
    public Object maxBlockSize;
    public Object minFrameSize;
    public Object maxFrameSize;
    public Object sampleRate;
    public Object channels;
    public Object bitsPerSample;
    public long totalSamples;
    public Object metadata;
    public Object object0;
    public Object object1;
    public Object object2;
    public Object object3;
    public Object object4;
    public Object object5;
    public Object object6;
    public Object object7;
    public SeekPointTable seekPointTable;
    public MetadataList metadataList;
    public MediaFormatInfo(Object object0, Object object1, Object object2, Object object3, Object object4, Object object5, Object object6, Object object7, SeekPointTable seekPointTable, MetadataList metadataList) {
        this.object0 = object0;
        this.object1 = object1;
        this.object2 = object2;
        this.object3 = object3;
        this.object4 = object4;
        this.object5 = object5;
        this.object6 = object6;
        this.object7 = object7;
        this.seekPointTable = seekPointTable;
        this.metadataList = metadataList;
    }
}
