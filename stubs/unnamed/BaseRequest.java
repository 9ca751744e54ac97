// Stand-in for a piece of a bundled library.
package unnamed;

import java.util.Map;

public class BaseRequest {
    public AttachmentPayload attachmentPayload;
    public FirebaseAppHolder firebaseAppHolder;

    public BaseRequest(AttachmentPayload attachmentPayload, FirebaseAppHolder firebaseAppHolder) {
        this.attachmentPayload = attachmentPayload;
        this.firebaseAppHolder = firebaseAppHolder;
    }

    public String getHttpMethod() {
        return null;
    }

    public Map getParams() {
        return null;
    }
}
