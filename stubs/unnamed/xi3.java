// Stand-in for a piece of gRPC: the listener told when a transport shuts down.
package unnamed;

public interface xi3 {
    void a(nt4 status);
}
