// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class lp6 {
    public ConfigMessage3 configMessage3;
    public lp6(ConfigMessage3 configMessage3) {
        this.configMessage3 = configMessage3;
    }
}
