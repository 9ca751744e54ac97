// Stand-in for gRPC's server call listener, under its renamed name: e is its context, i the call it can close.
package unnamed;

public class z90 {
    public interface Closer {
        void e(StreamStatus status);
    }

    public Object e;
    public Closer i;
}
