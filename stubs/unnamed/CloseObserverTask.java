// Stand-in for a piece of gRPC.
package unnamed;

public class CloseObserverTask implements Runnable {
    public ConfigSelectingCall configSelectingCall;
    public CallObserver callObserver;
    public Object value;

    public CloseObserverTask(ConfigSelectingCall configSelectingCall, CallObserver callObserver, Object value) {
        this.configSelectingCall = configSelectingCall;
        this.callObserver = callObserver;
        this.value = value;
    }

    @Override
    public void run() {
    }
}
