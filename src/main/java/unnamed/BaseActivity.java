package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;

public class BaseActivity extends AdHostActivity {
    // This activity is its own delegate: there is no compatibility layer under it.
    public final Object getDelegate() {
        return this;
    }

    // The activity result launchers of this screen.
    public final ActivityResultRegistry activityResultRegistry = new ActivityResultRegistry(this);

    public final ActivityResultLauncher registerForActivityResult(o6 callback, p6 contract) {
        return activityResultRegistry.register(contract, callback);
    }

    // A vertical form padded by the given dp on every side.
    public final LinearLayout verticalLayout(int paddingDp) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = Math.round(paddingDp * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        return root;
    }

    // A text of the given size (sp) and color, bold when asked.
    public TextView createText(int sp, int color, String text, boolean bold) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(color);
        if (bold) view.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        return view;
    }

    // A field of the given hint and input type, added to the form.
    public EditText addInput(LinearLayout root, String hint, int inputType) {
        EditText input = new EditText(this);
        input.setHint(hint);
        input.setInputType(inputType);
        root.addView(input);
        return input;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!activityResultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (!activityResultRegistry.dispatchPermissions(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
