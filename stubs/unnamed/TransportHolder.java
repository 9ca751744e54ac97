// Stand-in for a gRPC holder of a subchannel (the shutdown task's target), under its renamed name.
package unnamed;

public class TransportHolder {
    public InternalSubchannel subchannel;
}
