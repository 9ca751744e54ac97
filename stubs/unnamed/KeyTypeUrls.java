// Stand-in for a piece of Tink.
package unnamed;

public class KeyTypeUrls {
    public static TypeUrl parse(String string) {
        return null;
    }
}
