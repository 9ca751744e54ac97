// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class UserSettingsBuilder {
    public UserSettings userSettings;
    public UserSettingsBuilder(UserSettings userSettings) {
        this.userSettings = userSettings;
    }
}
