// Stand-in for a piece of Tink.
package unnamed;

public class HmacKeyFactory {
    public static Object INSTANCE;
}
