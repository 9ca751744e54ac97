package unnamed;

public final class PinDialogShowListener {
}
