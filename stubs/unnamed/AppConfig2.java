// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class AppConfig2 {
    public Object isEnabled() {
        return null;
    }

    public Object getPackageId() {
        return null;
    }

    public Object shouldIncludeSignature() {
        return null;
    }
}
