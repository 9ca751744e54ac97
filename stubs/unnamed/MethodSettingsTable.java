// Stand-in for a piece of gRPC.
package unnamed;

public class MethodSettingsTable {
    public java.util.Map byMethod;
    public java.util.Map byService;
    public MethodSettings defaultSettings;
}
