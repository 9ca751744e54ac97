// Stand-in for a piece of gRPC.
package unnamed;

public class MethodSettingsTable {
    public Object byMethod;
    public Object byService;
    public Object defaultSettings;
}
