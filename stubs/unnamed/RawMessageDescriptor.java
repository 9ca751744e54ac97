// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class RawMessageDescriptor {
    public DeviceInfoMessage deviceInfoMessage;
    public String string;
    public Object[] objects2;
    public RawMessageDescriptor(DeviceInfoMessage deviceInfoMessage, String string, Object[] objects2) {
        this.deviceInfoMessage = deviceInfoMessage;
        this.string = string;
        this.objects2 = objects2;
    }
}
