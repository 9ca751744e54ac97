// Stand-in for a piece of Tink.
package unnamed;

public class AsymmetricKeyParams {
    public KeyTemplates2 keyTemplates2;
    public boolean bValue;

    public AsymmetricKeyParams(KeyTemplates2 keyTemplates2, boolean bValue) {
        this.keyTemplates2 = keyTemplates2;
        this.bValue = bValue;
    }

    public Object value;
    public boolean bValue;

    public AsymmetricKeyParams(Object value, boolean bValue) {
        this.value = value;
        this.bValue = bValue;
    }

    public SharedMarkers sharedMarkers;
    public boolean bValue;

    public AsymmetricKeyParams(SharedMarkers sharedMarkers, boolean bValue) {
        this.sharedMarkers = sharedMarkers;
        this.bValue = bValue;
    }
}
