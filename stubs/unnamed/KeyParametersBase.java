// Stands in for Bouncy Castle's LMSKeyParameters base, under its renamed name.
package unnamed;

public abstract class KeyParametersBase {
    public final boolean isPrivate;

    public KeyParametersBase(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public abstract byte[] getEncoded() throws java.io.IOException;
}
