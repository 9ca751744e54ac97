// Stand-in for a piece of gRPC.
package unnamed;

public class CallFactory {
    public ClientCallHandle process(RpcMethod rpcMethod, CallSettings callSettings) {
        return null;
    }
}
