// Stand-in for a piece of Guava.
package unnamed;

public class ResourceEntry {
    public static MessageBuilder newBuilder() {
        return null;
    }
    public Object setState(int intValue) {
        return null;
    }
    public Object setIndex(int intValue) {
        return null;
    }
    public Object setUrl(String string) {
        return null;
    }
    public Object setHeaders(HeaderList headerList) {
        return null;
    }
}
