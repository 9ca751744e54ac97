// Stands in for the Play services binder interface that sends one result over IPC.
package unnamed;

public interface ResultSink {
    void sendResult(ResultPayload result);
}
