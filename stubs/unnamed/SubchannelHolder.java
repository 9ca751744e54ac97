// Stand-in for a gRPC holder of a subchannel (the transport-closing task's target), under its renamed name.
package unnamed;

public class SubchannelHolder {
    public Object subchannel;
}
