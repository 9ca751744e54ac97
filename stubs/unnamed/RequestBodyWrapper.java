// Stand-in for a piece of OkHttp.
package unnamed;

public class RequestBodyWrapper {
}
