// Stand-in for a piece of a bundled library.
package unnamed;

public class ConfigSetting {
    public String text;
    public ConnectivityManagerRef connectivityManagerRef;

    public ConfigSetting(String text, ConnectivityManagerRef connectivityManagerRef) {
        this.text = text;
        this.connectivityManagerRef = connectivityManagerRef;
    }

    public Object getDefaultValue() {
        return null;
    }

    public Object parse(String settingValue) {
        return null;
    }

    public Object cast(Object value) {
        return null;
    }

    public Object getValue() {
        return null;
    }

    public void setValue(Object value) {
    }
}
