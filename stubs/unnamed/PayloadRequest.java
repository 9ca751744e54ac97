// Stand-in for a piece of Google Mobile Ads: a request message that carries payload bytes.
package unnamed;

public class PayloadRequest {
    public LiteralBlob payload;
}
