// Stand-in for a piece of gRPC.
package unnamed;

public class CallFactory {
    public Object process(RpcMethod rpcMethod, CallSettings callSettings) {
        return null;
    }
}
