// Stand-in for media3 UI TrackSelectionView.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The "disable" and "default" rows of a track list; this stand-in shows no track rows. */
public class TrackSelectionView extends LinearLayout {
    // The "disable" and "default" rows.
    public final CheckedTextView c;
    public final CheckedTextView d;
    // Track groups shown.
    public final List<Object> f = new ArrayList<>();
    // Overrides by track group.
    public final HashMap<Object, Object> t0 = new HashMap<>();
    // Adaptive selection allowed.
    public boolean u0;
    // Multiple overrides allowed.
    public boolean v0;
    // Disabled.
    public boolean y0;

    public TrackSelectionView(Context context) {
        this(context, null);
    }

    public TrackSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        c = new CheckedTextView(context);
        c.setText("None");
        d = new CheckedTextView(context);
        d.setText("Auto");
        addView(c);
        addView(d);
    }

    /** Updates the check marks from the state. */
    public void a() {
        c.setChecked(y0);
        d.setChecked(!y0 && t0.isEmpty());
    }
}
