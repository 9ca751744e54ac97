// Stand-in for AndroidX AppCompat AppCompatCheckBox.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * Plain CheckBox, without AppCompat's tinting.
 */
public class ThemedCheckBox extends CheckBox {
    public ThemedCheckBox(Context context) {
        super(context);
    }

    public ThemedCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
