// Stand-in for a piece of protobuf's runtime.
package unnamed;

import java.util.List;
import javax.net.ssl.SSLSocket;

import java.security.Provider;

public abstract class ProviderPlatform {
    public Provider provider;
    public ProviderPlatform(Provider provider) {
        this.provider = provider;
    }
    public abstract void configureProtocols(SSLSocket socket, String socketHost, List protocols);
    public abstract String getSelectedProtocol(SSLSocket socket);
    public abstract int alpnMode();
}
