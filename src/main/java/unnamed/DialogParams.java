package unnamed;

/** The settings an alert dialog builder collects before the dialog is made. */
public final class DialogParams {
    public CharSequence message;
    public boolean cancelable = true;
}
