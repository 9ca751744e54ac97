// Stand-in for a piece of gRPC.
package unnamed;

public class ClientCallHandle {
    public void notifyError(String text, Throwable throwable) {
    }

    public Object startCall(CallObserver callObserver, CallHeaders callHeaders) {
        return null;
    }
}
