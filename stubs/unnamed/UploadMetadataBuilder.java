// Stand-in for Firebase Storage's metadata builder (one of its names here).
package unnamed;

public class UploadMetadataBuilder extends MetadataBuilder {
    public UploadMetadataBuilder(int kind, boolean unused) {
        super(kind, unused);
    }
}
