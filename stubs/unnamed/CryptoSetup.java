// Stand-in for a piece of Tink.
package unnamed;

public class CryptoSetup {
    public static void initialize() {
    }
}
