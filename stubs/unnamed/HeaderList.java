// Stand-in for a piece of a bundled library.
package unnamed;

public class HeaderList {
    public static MessageBuilder newBuilder() {
        return null;
    }

    public Object addHeader(Header header) {
        return null;
    }
}
