// Stand-in for a piece of ExoPlayer.
package unnamed;

public class Session {
    public int readSampleData(InputStreamReader2 inputStreamReader2, int intValue, boolean booleanValue) {
        return 0;
    }
    public void sampleMetadata(long longValue, int intValue, int intValue2, int intValue3, Object object4) {
    }
    public Object setFormat(MediaFormatHolder mediaFormatHolder) {
        return null;
    }
    public int readData(InputStreamReader2 inputStreamReader2, int intValue, boolean booleanValue) {
        return 0;
    }
    public Object commitSample(long longValue, int intValue, int intValue2, int intValue3, Object object4) {
        return null;
    }
    public void format(MediaFormatHolder mediaFormatHolder) {
    }
}
