// Stand-in for a piece of gRPC.
package unnamed;

public class LogTagOption {
    public String string;
    public Class type;
    public boolean booleanValue;
    public boolean booleanValue3;
    public LogTagOption(String string, Class type, boolean booleanValue, boolean booleanValue3) {
        this.string = string;
        this.type = type;
        this.booleanValue = booleanValue;
        this.booleanValue3 = booleanValue3;
    }
}
