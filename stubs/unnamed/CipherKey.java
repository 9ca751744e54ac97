// Stand-in for a piece of a bundled library.
package unnamed;

public class CipherKey {
    public byte[] bytes;
}
