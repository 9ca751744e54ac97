package tellalin.malipo;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import tellalin.malipo.backend.WalletAccounts;

/** Steps the tests share on a screen or its latest dialog: taps and typing found by text or hint, started screens, a signed-in account with a PIN. */
final class Screens {
    private Screens() {
    }

    /** A new account with this balance and wallet PIN 1234, signed in through the sign-in screen. */
    static String signedInWithPin(String email, String phone, String balance) throws Exception {
        String userId = TestSupport.newAccount("Test " + email, email, phone, "secret-pass", balance);
        String token = TestSupport.signIn(email, "secret-pass");
        WalletAccounts.setPin(new JSONObject().put("sessionToken", token).put("newPin", "1234"));
        return userId;
    }

    static void click(Activity activity, String text) throws InterruptedException {
        click(activity.getWindow().getDecorView(), text);
    }

    /** Taps the view showing text (a row's text through the row that holds the listener), then lets the calls settle. */
    static void click(View root, String text) throws InterruptedException {
        View view = find(root, text);
        assertNotNull(text + " not shown", view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        TestSupport.settle();
    }

    static void fill(View root, String hint, String text) {
        EditText input = input(root, hint);
        assertNotNull(hint + " not shown", input);
        input.setText(text);
    }

    static EditText input(View view, String hint) {
        if (view instanceof EditText && ((EditText) view).getHint() != null && hint.contentEquals(((EditText) view).getHint())) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = input(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first visible view under root showing text, or an edit field hinting it; null if none. */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && (text.contentEquals(((TextView) view).getText())
                || view instanceof EditText && ((EditText) view).getHint() != null && text.contentEquals(((EditText) view).getHint()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        return dialog.getWindow().getDecorView();
    }

    /** Types into the first EditText of the latest dialog and presses its positive button. */
    static void confirmDialog(String input) throws InterruptedException {
        typeInDialog(input);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
    }

    /** Types into the first EditText of the latest dialog; returns the dialog's root view. */
    static View typeInDialog(String input) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<EditText> fields = new ArrayList<>();
        collect(root, EditText.class, fields);
        fields.get(0).setText(input);
        return root;
    }

    static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), type, out);
        }
    }

    /** Lets the looper run until some screen starts an activity of type (at most a minute); that intent, or null. */
    static Intent awaitStarted(Activity activity, Class<?> type) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            ShadowLooper.idleMainLooper();
            for (Intent next = Shadows.shadowOf(activity).getNextStartedActivity(); next != null; next = Shadows.shadowOf(activity).getNextStartedActivity()) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    /** Lets the looper and its clock run until the screen shows text (at most half a minute); the view, or null. */
    static View awaitText(Activity activity, String text) throws InterruptedException {
        await(() -> find(activity.getWindow().getDecorView(), text) != null);
        return find(activity.getWindow().getDecorView(), text);
    }

    /** Lets the looper and its clock run until the condition holds (at most half a minute); whether it does. */
    static boolean await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            // The clock moves too, so that delayed posts (a list's deferred filtering) run.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return true;
            Thread.sleep(100);
        }
        return false;
    }

    /** Drops the activity intents started so far; returns the one taken from the queue last. */
    static Intent lastStarted(Activity activity) {
        Intent last = null;
        for (Intent next = Shadows.shadowOf(activity).getNextStartedActivity(); next != null; next = Shadows.shadowOf(activity).getNextStartedActivity()) {
            last = next;
        }
        return last;
    }
}
