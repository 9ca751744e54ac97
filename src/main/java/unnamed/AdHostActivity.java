package unnamed;

import android.app.Activity;

/** The screens that host banner ads; AdManager loads a banner for such a screen. */
public class AdHostActivity extends Activity {
}
