package unnamed;

public final class PickerCallback {
}
