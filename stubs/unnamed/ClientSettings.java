// Stands in for Play services' ClientSettings, under another of its names.
package unnamed;

public class ClientSettings {
    public ClientSettings(Object... args) {
    }

    public static final ClientSettings DEFAULT = new ClientSettings();
}
