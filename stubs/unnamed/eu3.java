// Stand-in for Firebase Storage's continuation that asks, after an upload, for the object's download URL.
package unnamed;

public class eu3 extends UrlResolver {
    public eu3(StorageNode reference, int kind) {
        super(reference, kind);
    }
}
