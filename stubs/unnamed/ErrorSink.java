// Stand-in for a renamed settable future's failure side.
package unnamed;

public interface ErrorSink {
    boolean setException(Throwable error);
}
