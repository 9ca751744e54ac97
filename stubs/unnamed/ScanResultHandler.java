// Stand-in for the scanner's result callback, under a renamed name.
package unnamed;

public final class ScanResultHandler {
    public final Object controller;

    public ScanResultHandler(Object controller) {
        this.controller = controller;
    }
}
