/*
 * Builds an education page's comment sheet in code, shows it, and returns the view object that
 * owns its widgets. open creates that object and stores each widget it needs later in its fields.
 * It wires the taps to action kinds and shows the dialog, and only after that enables sending and
 * starts loading comments. When there is nothing to open it returns null instead.
 */
package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONObject;

/**
 * The comment sheet of an education page, laid out like the general feed's: title and summary,
 * spinner, empty text, the list, the emoji tray, the reply banner, the attachment preview and the
 * composer. The taps go to CommentActionListener: 0 the reply banner, 1 remove attachment, 2 emoji
 * tray, 3 the input when signed out, 4 attach, 5 send.
 */
public final class FeedComments {
    private FeedComments() {
    }

    public static EducationCommentsView open(BaseActivity activity, SessionStore2 session, JSONObject page, PinCallback listener) {
        // Nothing is built when the activity is finishing, the page is null, or the page has no
        // pageId, because optString gives an empty string for a missing key. In each of these
        // cases the caller receives null.
        if (activity.isFinishing() || page == null || page.optString("pageId").isEmpty()) return null;
        EducationCommentsView view = new EducationCommentsView(activity, session, page, listener);
        // A null or empty session token counts as signed out. This one value decides the input's
        // hint, its focusability and its tap handler further down.
        boolean signedOut = view.sessionToken == null || view.sessionToken.isEmpty();
        CommentsSheetDialog dialog = new CommentsSheetDialog(activity);
        view.dialog = dialog;

        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setPadding(view.dp(14), view.dp(8), view.dp(14), view.dp(12));
        panel.setBackground(view.createRoundedBackground(-16051680, view.dp(26), -14340025, 1));

        LinearLayout titleRow = new LinearLayout(activity);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        titleRow.addView(view.createTextView(20, Color.WHITE, "Comments", true), new LinearLayout.LayoutParams(0, view.dp(42), 1.0F));
        // The summary starts empty and sits end-aligned beside the title; the title's weight of 1
        // with zero width gives it all the width the summary does not wrap.
        view.summaryView = view.createTextView(12, -7035976, "", true);
        view.summaryView.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        titleRow.addView(view.summaryView, new LinearLayout.LayoutParams(-2, view.dp(42)));
        panel.addView(titleRow);

        view.loadingSpinner = new ProgressBar(activity);
        LinearLayout.LayoutParams spinnerParams = new LinearLayout.LayoutParams(view.dp(34), view.dp(34));
        spinnerParams.gravity = Gravity.CENTER_HORIZONTAL;
        // The spinner is visible from the start, because loadComments runs right after the dialog
        // is shown.
        panel.addView(view.loadingSpinner, spinnerParams);

        view.emptyStateView = view.createTextView(13, -7035976, "", false);
        view.emptyStateView.setGravity(Gravity.CENTER);
        view.emptyStateView.setPadding(view.dp(12), view.dp(28), view.dp(12), view.dp(28));
        // The empty-state text starts hidden and blank, so a first load is not mistaken for an
        // empty list.
        view.emptyStateView.setVisibility(View.GONE);
        panel.addView(view.emptyStateView);

        ScrollView scroll = new ScrollView(activity);
        // setFillViewport stretches the container to the scroll view's height even with few
        // comments. The scroll view itself takes all height left by the fixed rows, through zero
        // height and a weight of 1.
        scroll.setFillViewport(true);
        view.commentsContainer = new LinearLayout(activity);
        view.commentsContainer.setOrientation(LinearLayout.VERTICAL);
        view.commentsContainer.setPadding(0, 0, 0, view.dp(12));
        scroll.addView(view.commentsContainer, new FrameLayout.LayoutParams(-1, -2));
        panel.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1.0F));

        HorizontalScrollView tray = new HorizontalScrollView(activity);
        view.chipScroller = tray;
        tray.setHorizontalScrollBarEnabled(false);
        // The emoji tray starts hidden; its toggle in the composer is wired to action kind 2. Its
        // horizontal scroll bar is turned off.
        tray.setVisibility(View.GONE);
        LinearLayout emojiRow = new LinearLayout(activity);
        emojiRow.setGravity(Gravity.CENTER_VERTICAL);
        String[] emojis = {"\ud83d\ude00", "\ud83d\ude02", "\u2764\ufe0f", "\ud83d\udd25", "\ud83d\udc4f", "\ud83d\udc4d", "\ud83d\ude4f", "\ud83d\udcaf"};
        for (String emoji : emojis) {
            // Each chip's lambda captures its own emoji. getSelectionStart gives -1 when the field
            // has no cursor, and Math.max turns that into an insert at position 0 instead of an
            // out-of-range index.
            TextView chip = view.createTextView(22, Color.WHITE, emoji, false);
            chip.setGravity(Gravity.CENTER);
            // An emoji goes in at the cursor.
            chip.setOnClickListener(tap -> view.inputField.getText().insert(Math.max(0, view.inputField.getSelectionStart()), emoji));
            emojiRow.addView(chip, new LinearLayout.LayoutParams(view.dp(44), view.dp(42)));
        }
        tray.addView(emojiRow);
        panel.addView(tray, new LinearLayout.LayoutParams(-1, view.dp(44)));

        view.commentCountView = view.createTextView(11, -4528387, "", true);
        view.commentCountView.setPadding(view.dp(12), view.dp(8), view.dp(12), view.dp(8));
        // This full-width banner starts hidden and blank; a tap on it goes to action kind 0.
        view.commentCountView.setVisibility(View.GONE);
        view.commentCountView.setOnClickListener(new CommentActionListener(view, 0));
        panel.addView(view.commentCountView, new LinearLayout.LayoutParams(-1, -2));

        view.mediaContainer = new FrameLayout(activity);
        view.mediaContainer.setVisibility(View.GONE);
        view.mediaPreview = new ImageView(activity);
        view.mediaPreview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The attachment row stays hidden until a file is attached, and its three children overlap
        // in one frame. The preview spans 0 to 116 dp. The label starts at 124 dp, clearing the
        // preview by 8 dp. The 30 dp remove button sits at 96 dp, over the preview's top corner
        // and reaching 126 dp.
        view.mediaContainer.addView(view.mediaPreview, new FrameLayout.LayoutParams(view.dp(116), view.dp(92), Gravity.START));
        view.mediaLabel = view.createTextView(11, -3418655, "", true);
        FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(-2, view.dp(28), Gravity.START | Gravity.BOTTOM);
        labelParams.leftMargin = view.dp(124);
        view.mediaContainer.addView(view.mediaLabel, labelParams);
        TextView remove = view.createTextView(14, Color.WHITE, "\u2715", true);
        remove.setGravity(Gravity.CENTER);
        remove.setOnClickListener(new CommentActionListener(view, 1));
        FrameLayout.LayoutParams removeParams = new FrameLayout.LayoutParams(view.dp(30), view.dp(30), Gravity.START | Gravity.TOP);
        removeParams.leftMargin = view.dp(96);
        view.mediaContainer.addView(remove, removeParams);
        panel.addView(view.mediaContainer, new LinearLayout.LayoutParams(-1, view.dp(104)));

        LinearLayout composer = new LinearLayout(activity);
        composer.setGravity(Gravity.CENTER_VERTICAL);
        composer.setPadding(view.dp(4), 0, view.dp(4), 0);
        composer.setBackground(view.createRoundedBackground(-15656921, view.dp(27), -13418155, 1));
        TextView emojiToggle = view.createTextView(25, -1906448, "\u263a", false);
        emojiToggle.setGravity(Gravity.CENTER);
        emojiToggle.setOnClickListener(new CommentActionListener(view, 2));
        composer.addView(emojiToggle, new LinearLayout.LayoutParams(view.dp(44), view.dp(52)));
        EditText input = new EditText(activity);
        view.inputField = input;
        input.setHint(signedOut ? "Sign in to add a comment…" : "Write a comment…");
        input.setHintTextColor(-10193781);
        input.setTextColor(Color.WHITE);
        input.setTextSize(14.0F);
        // The input grows to at most four lines, inside a composer row whose height is fixed at 52
        // dp.
        input.setMaxLines(4);
        input.setBackgroundColor(Color.TRANSPARENT);
        // Signed out, the input takes no focus and a tap asks for sign-in.
        if (signedOut) {
            input.setFocusable(false);
            input.setFocusableInTouchMode(false);
            // Since the field can take no focus, a tap does not raise the keyboard; it reaches
            // action kind 3 instead.
            input.setOnClickListener(new CommentActionListener(view, 3));
        }
        composer.addView(input, new LinearLayout.LayoutParams(0, view.dp(52), 1.0F));
        TextView attach = view.createTextView(22, -1906448, "\ud83d\udcce", false);
        attach.setGravity(Gravity.CENTER);
        attach.setOnClickListener(new CommentActionListener(view, 4));
        composer.addView(attach, new LinearLayout.LayoutParams(view.dp(44), view.dp(52)));
        LinearLayout composerRow = new LinearLayout(activity);
        composerRow.setGravity(Gravity.CENTER_VERTICAL);
        // The composer pill takes the width left after the 52 dp send button and that button's 8
        // dp left margin.
        composerRow.addView(composer, new LinearLayout.LayoutParams(0, view.dp(56), 1.0F));
        view.sendButton = view.createTextView(25, Color.WHITE, "\u27a4", true);
        view.sendButton.setGravity(Gravity.CENTER);
        view.sendButton.setOnClickListener(new CommentActionListener(view, 5));
        LinearLayout.LayoutParams sendParams = new LinearLayout.LayoutParams(view.dp(52), view.dp(52));
        sendParams.setMargins(view.dp(8), 0, 0, 0);
        composerRow.addView(view.sendButton, sendParams);
        panel.addView(composerRow, new LinearLayout.LayoutParams(-1, view.dp(66)));

        dialog.setContentView(panel);
        // The dialog is shown before setSending(false) and loadComments run, so every widget they
        // can reach has already been created and placed.
        dialog.show();
        view.setSending(false);
        view.loadComments();
        return view;
    }
}
