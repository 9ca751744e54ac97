// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class DefaultParser extends ProtoParser {
    public UserSettings userSettings;

    public DefaultParser(UserSettings userSettings) {
        this.userSettings = userSettings;
    }
}
