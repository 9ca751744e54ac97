// Stands in for ExoPlayer's audio-becoming-noisy event, under its renamed name.
package unnamed;

public final class NoisyEvent implements Runnable {
    public final int kind;

    public NoisyEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
