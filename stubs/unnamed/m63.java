// Stand-in for AndroidX AppCompat ListMenuItemView.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** One row of a list menu: the item's title. */
public class m63 extends TextView {
    public y53 item;

    public m63(Context context) {
        super(context);
    }

    public m63(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the item. */
    public void c(y53 item) {
        this.item = item;
        setText(item.title);
    }
}
