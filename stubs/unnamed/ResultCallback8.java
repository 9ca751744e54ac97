// Stand-in for renamed bundled pieces sharing one name: Guava's FluentFuture (addCallback), a media3 controller's completion future (complete) and a load callback's result sink.
package unnamed;

public class ResultCallback8 extends ResultSingle {
    public Sink sink;

    /** Completes the future with no value. */
    public void complete() {
        set(null);
    }

    /** Receives the results handed on by the callback. */
    public interface Sink {
        void deliver(Object result);
    }
}
