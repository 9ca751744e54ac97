// Stand-in for In-App Messaging's button: its label and colour.
package unnamed;

import java.util.Objects;

public class ActionData {
    public final TextData label;
    public final String buttonHexColor;

    public ActionData(TextData label, String buttonHexColor) {
        this.label = label;
        this.buttonHexColor = buttonHexColor;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ActionData && Objects.equals(label, ((ActionData) other).label) && Objects.equals(buttonHexColor, ((ActionData) other).buttonHexColor);
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, buttonHexColor);
    }
}
