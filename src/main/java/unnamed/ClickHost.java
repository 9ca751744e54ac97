/*
 * Holds one row of the peer chat list and builds the views the adapter places in it: styled text
 * lines and rounded buttons with white labels, both created with the adapter's activity as their
 * context.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Row of the peer chat list: a container the adapter fills with one message bubble. */
public final class ClickHost extends RecyclerView.ViewHolder {
    public final MessageAdapter adapter;
    public final MessageAdapter context;
    public final LinearLayout container;

    public ClickHost(MessageAdapter adapter, LinearLayout container) {
        super(container);
        this.adapter = adapter;
        this.context = adapter;
        this.container = container;
    }

    public final TextView createText(int sizeSp, int color, String text, boolean bold) {
        TextView view = new TextView(this.adapter.activity);
        view.setText(text);
        // With one argument, setTextSize reads the size in sp.
        view.setTextSize(sizeSp);
        view.setTextColor(color);
        if (bold) view.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        return view;
    }

    public final Button createButton(int color, String label) {
        Button button = new Button(this.adapter.activity);
        button.setText(label);
        button.setTextSize(12f);
        button.setTextColor(0xFFFFFFFF);
        button.setAllCaps(false);
        button.setGravity(Gravity.CENTER);
        // Each button gets its own drawable, so the colour set here affects no other button.
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(MessageAdapter.toPx(19));
        button.setBackground(background);
        return button;
    }
}
