// Stand-in for Firebase Storage's object metadata (one of its names here).
package unnamed;

import java.util.Map;

public class FileMetadata extends UploadMetadata {
    public FileMetadata(String contentType, Map<String, String> customMetadata) {
        super(contentType, customMetadata);
    }
}
