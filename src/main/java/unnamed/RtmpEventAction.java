/*
 * When invoked, maps an action code to one call on the state machine's controller, then returns
 * UnitValue.INSTANCE.
 */
package unnamed;

public final class RtmpEventAction implements ActionSupplier {
    public final int action;
    public final StateMachine machine;
    /**
     * Builds an action fixed at 7, so invoke calls onIdle. Only the machine is kept from the
     * arguments.
     */
    public RtmpEventAction(final StateMachine machine, final String name) {
        this.action = 7;
        this.machine = machine;
    }

    @Override
    public final Object invoke() {
        final int action = this.action;
        final UnitValue instance = UnitValue.INSTANCE;
        final StateMachine machine = this.machine;
    switch(action){
// Codes 6, 8 and 9 report a malformed endpoint, 5 reports no response, 2 and 3 a stop, 4 a reset,
// 1 ready and 0 started. Any other code, such as 10 or -1, reports a handshake failure.
default:
        machine.controller.onFailure("Handshake failed");
        break;
case 9:
        machine.controller.onFailure("Endpoint malformed, should be: rtmp://ip:port/appname/streamname");
        break;
case 8:
        machine.controller.onFailure("Endpoint malformed, should be: rtmp://ip:port/appname/streamname");
        break;
case 7:
        machine.controller.onIdle();
        break;
case 6:
        machine.controller.onFailure("Endpoint malformed, should be: rtmp://ip:port/appname/streamname");
        break;
case 5:
        machine.controller.onFailure("No response from server");
        break;
case 4:
        machine.controller.onReset();
        break;
case 3:
        machine.controller.onStopped();
        break;
case 2:
        machine.controller.onStopped();
        break;
case 1:
        machine.controller.onReady();
        break;
case 0:
        machine.controller.onStarted();
        break;
    }
        return instance;
    }

    public RtmpEventAction(final StateMachine machine, final int action) {
        this.action = action;
        this.machine = machine;
    }
}
