// Stands in for a bundled library's callback task posted on its dispatcher.
package unnamed;

public final class PostTask implements Runnable {
    public final ActionCallbackAdapter adapter;
    public final int kind;

    public PostTask(ActionCallbackAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
