// Stand-in for a piece of Bouncy Castle.
package unnamed;

public class ObjectParser {
    public Object input;
    public Asn1Object parseObject(int intValue) {
        return null;
    }
}
