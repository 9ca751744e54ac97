package unnamed;

/** A settings row built around one slider; view is the slider that the presets read. */
public class SliderRow {
    public final Object view;

    public SliderRow(Object view) {
        this.view = view;
    }
}
