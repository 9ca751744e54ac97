// Stand-in for In-App Messaging's image data: its URL, also read as value.
package unnamed;

import java.util.Objects;

public class ImageData2 {
    public final String imageUrl;
    public final String value;

    public ImageData2(String imageUrl) {
        this.imageUrl = imageUrl;
        this.value = imageUrl;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ImageData2 && Objects.equals(imageUrl, ((ImageData2) other).imageUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(imageUrl);
    }
}
