// Stand-in for In-App Messaging's message: its campaign data and type.
package unnamed;

import com.google.firebase.inappmessaging.model.MessageType;

public abstract class ContextRef {
    public final ListenerRegistry campaign;
    public final MessageType messageType;

    public ContextRef(ListenerRegistry campaign, MessageType messageType) {
        this.campaign = campaign;
        this.messageType = messageType;
    }

    /** The message's image. */
    public abstract ImageData2 getContent();
}
