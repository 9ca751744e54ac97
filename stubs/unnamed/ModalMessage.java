// Stand-in for In-App Messaging's modal message: title, body, image, action and background colour.
package unnamed;

import com.google.firebase.inappmessaging.model.MessageType;

public class ModalMessage extends ContextRef {
    public final TextData title;
    public final TextData body;
    public final ImageData2 imageData;
    public final ActionHolder action;
    public final String backgroundHexColor;

    public ModalMessage(ListenerRegistry registry, TextData title, TextData body, ImageData2 imageData, ActionHolder action, String backgroundHexColor) {
        super(registry, MessageType.MODAL);
        this.title = title;
        this.body = body;
        this.imageData = imageData;
        this.action = action;
        this.backgroundHexColor = backgroundHexColor;
    }

    @Override
    public ImageData2 getContent() {
        return imageData;
    }
}
