// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class RawMessageInfo {
    public ItemListMessage itemListMessage;
    public String string;
    public Object[] objects2;
    public RawMessageInfo(ItemListMessage itemListMessage, String string, Object[] objects2) {
        this.itemListMessage = itemListMessage;
        this.string = string;
        this.objects2 = objects2;
    }
    public SettingsMessage3 settingsMessage3;
    public RawMessageInfo(SettingsMessage3 settingsMessage3, String string, Object[] objects2) {
        this.settingsMessage3 = settingsMessage3;
        this.string = string;
        this.objects2 = objects2;
    }
    public StatusMessage statusMessage;
    public RawMessageInfo(StatusMessage statusMessage, String string, Object[] objects2) {
        this.statusMessage = statusMessage;
        this.string = string;
        this.objects2 = objects2;
    }
}
