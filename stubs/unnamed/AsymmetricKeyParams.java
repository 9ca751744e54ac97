// Stand-in for a piece of Tink.
package unnamed;

public class AsymmetricKeyParams {
    public Object owner;
    public boolean flag;

    public AsymmetricKeyParams(Object owner, boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }

}
