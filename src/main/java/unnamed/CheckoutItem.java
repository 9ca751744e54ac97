package unnamed;

import android.widget.EditText;
import android.widget.Spinner;

/** The fields of one match/game card of a creator market checkout. */
public final class CheckoutItem {
    public EditText sport;
    public EditText competition;
    public EditText home;
    public EditText away;
    public EditText kickoff;
    public Spinner market;
    public EditText prediction;
    public EditText odds;
    public EditText confidence;
    public EditText analysis;
}
