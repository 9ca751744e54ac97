// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class SettingsBuilder {
    public GeneratedMessage2 generatedMessage2;
    public SettingsBuilder(GeneratedMessage2 generatedMessage2) {
        this.generatedMessage2 = generatedMessage2;
    }
}
