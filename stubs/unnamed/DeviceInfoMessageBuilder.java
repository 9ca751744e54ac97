// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class DeviceInfoMessageBuilder {
    public DeviceInfoMessage deviceInfoMessage;

    public DeviceInfoMessageBuilder(DeviceInfoMessage deviceInfoMessage) {
        this.deviceInfoMessage = deviceInfoMessage;
    }
}
