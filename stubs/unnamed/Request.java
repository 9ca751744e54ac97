// Stand-in for a Play services load request handed to a repository's loader, under its renamed name.
package unnamed;

public class Request {
}
