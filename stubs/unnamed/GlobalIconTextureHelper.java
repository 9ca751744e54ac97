// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class GlobalIconTextureHelper {
    public LiteMessage liteMessage;

    public GlobalIconTextureHelper(LiteMessage liteMessage) {
        this.liteMessage = liteMessage;
    }
}
