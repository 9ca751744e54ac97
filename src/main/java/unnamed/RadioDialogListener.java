package unnamed;

public final class RadioDialogListener {
}
