// Stand-in for a piece of Guava.
package unnamed;

public class SafeBrowsingReport {
    public static ReportBuilder newBuilder() {
        return null;
    }
    public Object setType(int intValue) {
        return null;
    }
    public Object setUrl(String string) {
        return null;
    }
    public Object setRequestUrl(String string) {
        return null;
    }
    public Object setClientInfo(ClientInfo clientInfo) {
        return null;
    }
    public Object clearSessionToken() {
        return null;
    }
    public Object setSessionToken(String string) {
        return null;
    }
    public Object setDeviceInfo(DeviceInfo deviceInfo) {
        return null;
    }
}
