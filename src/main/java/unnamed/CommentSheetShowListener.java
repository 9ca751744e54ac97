package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Shown comment sheet (kind 1): the sheet takes three quarters of the screen height and moves up
 * with the keyboard, so the composer stays visible.
 */
public final class CommentSheetShowListener implements DialogInterface.OnShowListener {
    public final CommentsSection sheet;
    public final int kind;

    public CommentSheetShowListener(CommentsSection sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final void onShow(DialogInterface shown) {
        Window window = ((Dialog) shown).getWindow();
        if (window == null) return;
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        int height = Math.round(window.getContext().getResources().getDisplayMetrics().heightPixels * 0.75f);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
    }
}
