// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class SettingsBuilder {
    public Object message;
    public SettingsBuilder(Object message) {
        this.message = message;
    }
}
