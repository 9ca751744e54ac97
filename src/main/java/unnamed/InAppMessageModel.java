/*
 * Model for a Firebase in-app message that holds a content item and optional action data, with
 * equality and hashing built from both.
 */
package unnamed;

import com.google.firebase.inappmessaging.model.MessageType;

public final class InAppMessageModel extends ContextRef {
    public ImageData2 content;
    public ActionHolder data;

    @Override
    public final ImageData2 getContent() {
        return this.content;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InAppMessageModel)) {
            return false;
        }
        InAppMessageModel inAppMessageModel = (InAppMessageModel) obj;
        ActionHolder cardMessagingData2 = inAppMessageModel.data;
        // Comparing hashes first rejects most unequal pairs before the field checks run.
        if (hashCode() != inAppMessageModel.hashCode()) {
            return false;
        }
        ActionHolder actionHolder = this.data;
        // The action data must be both null or equal, and content is then compared with equals, so
        // content must be non-null here.
        return ((actionHolder != null || cardMessagingData2 == null) && (actionHolder == null || actionHolder.equals(cardMessagingData2))) && this.content.equals(inAppMessageModel.content);
    }

    @Override
    public final int hashCode() {
        ActionHolder actionHolder = this.data;
        // The hash adds the action data's hash, when present, to the hash of content.value, which
        // requires content and its value to be non-null.
        return actionHolder != null ? actionHolder.hashCode() + this.content.value.hashCode() : this.content.value.hashCode();
    }

    public InAppMessageModel(ListenerRegistry listenerRegistry, MessageType messageType) {
        super(listenerRegistry, messageType);
    }
}
