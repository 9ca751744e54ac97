// Stand-in for In-App Messaging's text: the text and its colour.
package unnamed;

import java.util.Objects;

public class TextData {
    public final String text;
    public final String hexColor;

    public TextData(String text, String hexColor) {
        this.text = text;
        this.hexColor = hexColor;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextData && Objects.equals(text, ((TextData) other).text) && Objects.equals(hexColor, ((TextData) other).hexColor);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, hexColor);
    }
}
