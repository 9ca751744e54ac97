// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class RawMessageInfo {
    public Object message;
    public String string;
    public Object[] objects2;
    public RawMessageInfo(Object message, String string, Object[] objects2) {
        this.message = message;
        this.string = string;
        this.objects2 = objects2;
    }
}
