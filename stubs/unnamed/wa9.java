// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class wa9 extends ProtoParser {
    public ConfigMessage3 configMessage3;
    public wa9(ConfigMessage3 configMessage3) {
        this.configMessage3 = configMessage3;
    }
}
