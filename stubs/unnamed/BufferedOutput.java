// Stand-in for a piece of OkHttp/Okio.
package unnamed;

public interface BufferedOutput {
}
