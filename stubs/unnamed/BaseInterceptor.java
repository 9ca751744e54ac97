// Stand-in for a piece of ZXing.
package unnamed;

public class BaseInterceptor {
    public MultiFormatBarcodeReader multiFormatBarcodeReader;

    public BaseInterceptor(MultiFormatBarcodeReader multiFormatBarcodeReader) {
        this.multiFormatBarcodeReader = multiFormatBarcodeReader;
    }

    public ChannelHandler intercept(Request3 request) {
        return null;
    }
}
