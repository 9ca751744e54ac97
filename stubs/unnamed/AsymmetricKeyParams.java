// Stand-in for a piece of Tink.
package unnamed;

public class AsymmetricKeyParams {
    public KeyTemplates2 keyTemplates2;
    public boolean flag;

    public AsymmetricKeyParams(KeyTemplates2 keyTemplates2, boolean flag) {
        this.keyTemplates2 = keyTemplates2;
        this.flag = flag;
    }

    public Object value;
    public boolean flag;

    public AsymmetricKeyParams(Object value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }

    public KeyParameterSet keyParameterSet;
    public boolean flag;

    public AsymmetricKeyParams(KeyParameterSet keyParameterSet, boolean flag) {
        this.keyParameterSet = keyParameterSet;
        this.flag = flag;
    }

    public SharedMarkers sharedMarkers;
    public boolean flag;

    public AsymmetricKeyParams(SharedMarkers sharedMarkers, boolean flag) {
        this.sharedMarkers = sharedMarkers;
        this.flag = flag;
    }
}
