// Stand-in for a piece of a bundled library.
package unnamed;

public class ConfigBase {
    public GeneratedMessage2 generatedMessage2;

    public ConfigBase(GeneratedMessage2 generatedMessage2) {
        this.generatedMessage2 = generatedMessage2;
    }
}
