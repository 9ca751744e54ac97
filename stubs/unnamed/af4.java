// Stand-in for a piece of a bundled library.
package unnamed;

public class af4 implements Cancelable2, Runnable {
    public Runnable runnable;

    public af4(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }

    public void a(Object value) {
    }
}
