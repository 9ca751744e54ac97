package unnamed;

/**
 * Applies the stored float to a level. Kind 0 goes through TrackBufferRef's buffer, and any other
 * kind goes through ControllerRef's controller; the target must be the matching type or the cast
 * fails.
 */
public final class ScalarSetterTask implements Runnable {
    public final int kind;
    public final ScalarTarget target;
    public final float value;

    public ScalarSetterTask(ScalarTarget object, float value, int kind) {
        this.kind = kind;
        this.target = object;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((TrackBuffer) ((TrackBufferRef) this.target).buffer).level.setLevel(this.value);
                break;
            default:
                ((LevelController) ((ControllerRef) this.target).controller).level.setLevel(this.value);
                break;
        }
    }
}
