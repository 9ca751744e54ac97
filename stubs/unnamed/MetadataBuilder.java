// Stand-in for Firebase Storage's metadata builder.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class MetadataBuilder {
    public final int kind;
    private String contentType;
    private final Map<String, String> customMetadata = new LinkedHashMap<>();

    public MetadataBuilder(int kind, boolean unused) {
        this.kind = kind;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /** Sets a custom metadata field. */
    public void addField(String key, String value) {
        customMetadata.put(key, value);
    }

    public FileMetadata build() {
        return new FileMetadata(contentType, new LinkedHashMap<>(customMetadata));
    }
}
