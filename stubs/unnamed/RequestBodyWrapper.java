// Stand-in for a piece of OkHttp.
package unnamed;

public class RequestBodyWrapper implements ServiceClient {
    public Request3 request3;
    public RequestBodyWrapper(Request3 request3) {
        this.request3 = request3;
    }
}
