/*
 * Returns a ChannelHandler tagged 7 for each request, switching between a RequestHolder over the
 * request as given and a RequestHolder over the request wrapped in a RequestBodyWrapper.
 */
package unnamed;

public final class AlternatingInterceptor extends BaseInterceptor {
    /**
     * Starts false, so the first call passes the bare request and the second wraps it.
     */
    public boolean alternate;



    public AlternatingInterceptor(final MultiFormatBarcodeReader batchedBarcodeReader) {
        super(batchedBarcodeReader);
    }

    @Override // unnamed.BaseInterceptor
    public final ChannelHandler intercept(final Request3 request) {
        // Every other call wraps the request before handing it on
        if (alternate) {
            this.alternate = false;
            return new ChannelHandler(new RequestHolder(new RequestBodyWrapper(request)), 7);
        }
        this.alternate = true;
        return new ChannelHandler(new RequestHolder(request), 7);

    }


}
