// Stand-in for a piece of Play services.
package unnamed;

public class CredentialType {
    public static CredentialType fromString(String text) {
        return null;
    }
}
