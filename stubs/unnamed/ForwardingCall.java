// Stand-in for a piece of gRPC.
package unnamed;

public class ForwardingCall {
    public void notifyError(String s, Throwable t) {
    }

    public ClientCallHandle getStream() {
        return null;
    }

    public void startCall(CallObserver observer, CallHeaders headers) {
    }
}
