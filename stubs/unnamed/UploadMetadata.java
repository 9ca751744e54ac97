// Stand-in for Firebase Storage's object metadata: content type and custom fields.
package unnamed;

import java.util.Map;

public class UploadMetadata {
    public final String contentType;
    public final Map<String, String> customMetadata;

    public UploadMetadata(String contentType, Map<String, String> customMetadata) {
        this.contentType = contentType;
        this.customMetadata = customMetadata;
    }
}
