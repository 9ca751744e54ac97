// Stands in for the in-app messaging's install settings, under a renamed name.
package unnamed;

public final class Settings {
    public int version;
    public SchemaFactory schema;
    public boolean freshInstall;
    public boolean testDevice;
}
