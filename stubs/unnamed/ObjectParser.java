// Stand-in for a piece of Bouncy Castle.
package unnamed;

public class ObjectParser {
    public Object input;
    public Object parseObject(int intValue) {
        return null;
    }
}
