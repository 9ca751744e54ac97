// Stand-in for a piece of OkHttp's Okio: an immutable byte string.
package unnamed;

public class r10 {
    public byte[] data;

    public static r10 g(byte[] bytes) {
        r10 string = new r10();
        string.data = bytes;
        return string;
    }
}
