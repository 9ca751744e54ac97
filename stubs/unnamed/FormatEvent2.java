// Stand-in for a piece of ExoPlayer.
package unnamed;

public class FormatEvent2 implements Executor2 {
    public ConfigBuilder configBuilder;
    public int intValue;
    public int intValue2;
    public long longValue;

    public FormatEvent2(ConfigBuilder configBuilder, int intValue, int intValue2, long longValue) {
        this.configBuilder = configBuilder;
        this.intValue = intValue;
        this.intValue2 = intValue2;
        this.longValue = longValue;
    }

    @Override
    public void execute(Runnable command) {
    }
}
