package unnamed;

/** One mixer row of the radio studio: the row view and its volume slider. */
public final class MixerChannel extends SliderRow {
    public final int kind;
    public final Object row;
    public final Object control;

    public MixerChannel(int kind, Object row, Object control) {
        super(control);
        this.kind = kind;
        this.row = row;
        this.control = control;
    }
}
