// Stand-in for a piece of gRPC.
package unnamed;

public class Event3 {
}
