// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class RawMessageInfo {
    public GeneratedMessage2 generatedMessage2;
    public String string;
    public Object[] objects2;
    public RawMessageInfo(GeneratedMessage2 generatedMessage2, String string, Object[] objects2) {
        this.generatedMessage2 = generatedMessage2;
        this.string = string;
        this.objects2 = objects2;
    }
}
