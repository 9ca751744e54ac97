// Stand-in for In-App Messaging's action: the URL it opens and its button.
package unnamed;

import java.util.Objects;

public class ActionHolder {
    public final String actionUrl;
    public final ActionData button;

    public ActionHolder(String actionUrl, ActionData button) {
        this.actionUrl = actionUrl;
        this.button = button;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ActionHolder && Objects.equals(actionUrl, ((ActionHolder) other).actionUrl) && Objects.equals(button, ((ActionHolder) other).button);
    }

    @Override
    public int hashCode() {
        return Objects.hash(actionUrl, button);
    }
}
