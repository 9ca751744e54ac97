// Stands in for a bundled library's callback that does nothing, under its renamed name.
package unnamed;

public final class NoOpCallback implements Runnable {
    public final int kind;

    public NoOpCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
