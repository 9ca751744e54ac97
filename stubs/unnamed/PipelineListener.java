// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class PipelineListener {
    public void onStateChanged(boolean flag, long value) {
    }

    public void onError(ErrorResults error) {
    }
}
