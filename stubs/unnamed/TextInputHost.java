// Stand-in for Material EndCompoundLayout: the end icon part of a text input layout.
package unnamed;

import android.content.Context;
import android.widget.ImageButton;

import com.google.android.material.textfield.TextInputLayout;

public class TextInputHost {
    public final TextInputLayout textInputLayout;
    public final ImageButton endIconView;

    public TextInputHost(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
        this.endIconView = new ImageButton(textInputLayout.getContext());
    }

    public Context getContext() {
        return textInputLayout.getContext();
    }
}
