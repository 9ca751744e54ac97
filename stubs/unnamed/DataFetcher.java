// Stand-in for a piece of gRPC.
package unnamed;

public interface DataFetcher {
}
