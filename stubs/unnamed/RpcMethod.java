// Stand-in for a piece of gRPC.
package unnamed;

public class RpcMethod {
    public Object fullName;
    public Object serviceName;
}
