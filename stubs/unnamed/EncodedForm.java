// Stand-in for a piece of Bouncy Castle.
package unnamed;

public interface EncodedForm {
    byte[] getEncoded() throws java.io.IOException;
}
