package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.Provider;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

/**
 * Negotiates ALPN by reflectively invoking the supplied protocol setter on {@link SSLParameters}
 * and the supplied protocol getter on {@link SSLSocket}.
 */
public final class AlpnReflectionPlatform extends ProviderPlatform {

    public final Method setApplicationProtocols;

    public final Method getApplicationProtocol;

    public AlpnReflectionPlatform(Provider provider, Method set, Method get) {
        super(provider);
        setApplicationProtocols = set;
        getApplicationProtocol = get;
    }

    @Override
    public void configureProtocols(SSLSocket socket, String socketHost, List protocols) {
        try {
            SSLParameters sslParams = socket.getSSLParameters();

            // Create the list of protocols in the right format...
            List protocolStrings = new ArrayList(protocols.size());
            for (int i = 0, size = protocols.size(); i < size; i++) {
                HttpProtocol protocol = (HttpProtocol) protocols.get(i);
                if (protocol == HttpProtocol.HTTP_1_0) continue; // No HTTP/1.0 for ALPN.
                protocolStrings.add(protocol.id);
            }

            // Update the SSLParameters....
            setApplicationProtocols.invoke(sslParams, new Object[] {
                    protocolStrings.toArray(new String[protocolStrings.size()])});

            // Splice the changes back into the SSLSocket.
            socket.setSSLParameters(sslParams);

        } catch (IllegalAccessException e) {
            Logger4.handleException(e);
        } catch (InvocationTargetException e) {
            Logger4.handleException(e);
        }
    }

    @Override
    public String getSelectedProtocol(SSLSocket socket) {
        try {
            return (String)getApplicationProtocol.invoke(socket);
        } catch (IllegalAccessException e) {
            Logger4.handleException(e);
            return null;
        } catch (InvocationTargetException e) {
            Logger4.handleException(e);
            return null;
        }
    }

    @Override
    public int alpnMode() {
        return 1;
    }
}
