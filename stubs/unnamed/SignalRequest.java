// Stand-in for the Mobile Ads SDK's proto signal request, under its renamed name.
package unnamed;

public class SignalRequest {
    public int type;
    public String adUnitId;

    public static ForwardingParams newBuilder() {
        return new ForwardingParams(new SignalRequest());
    }

    public void setType(int type) {
        this.type = type;
    }
}
