// Stands in for Bouncy Castle's LMSigParameters, under its renamed name.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class SignatureParameterSet {
    public static final Map<Integer, SignatureParameterSet> byId = new HashMap<>();

    public final int type;
    public final int outputLength;

    public SignatureParameterSet(int type, int outputLength) {
        this.type = type;
        this.outputLength = outputLength;
        byId.put(type, this);
    }
}
