// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class AppConfig2 {
    public boolean isEnabled() {
        return false;
    }

    public String getPackageId() {
        return null;
    }

    public boolean shouldIncludeSignature() {
        return false;
    }
}
