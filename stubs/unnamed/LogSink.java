// Stand-in for a piece of a bundled library's internals.
package unnamed;

public interface LogSink extends OutputSink {
    void log(String message);
    boolean isActive();
}
