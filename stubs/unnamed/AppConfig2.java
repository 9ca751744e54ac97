// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class AppConfig2 {
    public Object isEnabled() {
        return null;
    }

    public String getPackageId() {
        return null;
    }

    public boolean shouldIncludeSignature() {
        return false;
    }
}
