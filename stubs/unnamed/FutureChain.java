// Stand-in for renamed bundled pieces sharing one name: Guava's combined future of a chain, Play services' client settings (scopes) and Firebase Messaging's RPC holder (connection).
package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class FutureChain {
    public final Object owner;
    public final Object value;
    public final Object connection;
    public final Object future;
    public final List futures;
    public final Object source;
    public Set scopes = new HashSet();
    public String clientName;

    public FutureChain(Object owner, Object value, Object connection, Object future, List futures, Object source) {
        this.owner = owner;
        this.value = value;
        this.connection = connection;
        this.future = future;
        this.futures = futures;
        this.source = source;
    }
}
