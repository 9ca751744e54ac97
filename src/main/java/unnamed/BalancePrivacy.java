/*
 * Masks balance-like text views behind asterisks according to a flag stored in shared preferences,
 * and puts an eye icon at each view's end. attachToViews walks an activity's view tree depth
 * first, registers each qualifying TextView with a BalanceState holding its unmasked text, and
 * gives it a click listener and a text watcher sharing that state. It also registers RecyclerViews
 * once each with a child-attach listener. refreshAll rereads the flag and reapplies applyMask to
 * every view its activity registered. Both registries use weak keys, so views that are no longer
 * referenced can drop out of them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import tellalin.malipo.R;

public abstract class BalancePrivacy {
    private static final String PREFS_NAME = "tellalin_balance_privacy";
    private static final String KEY_BALANCES_VISIBLE = "balances_visible";

    /**
     * Iterating this synchronized wrapper still needs a manual lock on the map, which is why
     * refreshAll synchronizes on it.
     */
    public static final Map<TextView, BalanceState> viewStates = Collections.synchronizedMap(new WeakHashMap<>());
    /**
     * Used as a set of recycler views that already have a child-attach listener, so a repeated
     * scan does not add a second one.
     */
    public static final Map<androidx.recyclerview.widget.RecyclerView, Boolean> recyclerViews = Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * Defaults to false, so balances start masked until the flag is stored as true.
     */
    public static boolean isBalanceVisible(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_BALANCES_VISIBLE, false);
    }

    public static void refreshAll(Activity activity) {
        boolean visible = isBalanceVisible(activity);
        synchronized (viewStates) {
            for (Map.Entry<TextView, BalanceState> entry : viewStates.entrySet()) {
                TextView tv = entry.getKey();
                BalanceState state = entry.getValue();
                // Only views registered by this same activity are touched, so other live
                // activities keep their own display.
                if (tv != null && state != null && state.activity == activity) {
                    applyMask(tv, state, visible);
                }
            }
        }
    }

    /**
     * Works from state.text, never from the view's current text. When hidden, each signed digit
     * run is replaced: "TZS 12,500.00" becomes "TZS ********". Text without digits becomes just
     * "********". Text already containing "********" is left as is, and empty text also becomes
     * "********". When visible, the stored text is shown unchanged.
     */
    public static void applyMask(TextView tv, BalanceState state, boolean visible) {
        if (tv == null) return;
        String text = state.text;
        if (!visible) {
            if (!text.isEmpty()) {
                if (!text.contains("********")) {
                    String masked = text.replaceAll("[-+]?\\d[\\d,.]*", "********");
                    if (!masked.equals(text)) {
                        text = masked;
                    } else {
                        text = "********";
                    }
                }
            } else {
                text = "********";
            }
        }
        
        // setText runs only when the shown text differs, and updating is true exactly while the
        // watcher holding this state is notified of that change.
        if (!String.valueOf(tv.getText()).equals(text)) {
            state.updating = true;
            tv.setText(text);
            state.updating = false;
        }
        
        // The start, top and bottom drawables are kept and only the end one is replaced. mutate
        // keeps the tint from reaching other users of the same drawable resource.
        Drawable[] current = tv.getCompoundDrawablesRelative();
        int eyeRes = visible ? R.drawable.ic_eye_open : R.drawable.ic_eye_closed;
        Drawable drawable = tv.getContext().getDrawable(eyeRes);
        if (drawable != null) {
            drawable = drawable.mutate();
            drawable.setTint(tv.getCurrentTextColor());
        }
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(current[0], current[1], drawable, current[3]);
        tv.setContentDescription(visible ? "Hide balance" : "Show balance");
    }

    public static void attachToViews( Activity activity, View view) {
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            if (!(tv instanceof EditText) && !viewStates.containsKey(tv)) {
                // Views with the balance_account id are never tracked.
                if (tv.getId() == R.id.balance_account) return;

                String text = String.valueOf(tv.getText());
                String resName = "";
                // getResourceEntryName throws for ids that are not resource names; the name then
                // stays empty and only the text can mark the view as a balance.
                try {
                    if (tv.getId() != View.NO_ID) {
                        resName = activity.getResources().getResourceEntryName(tv.getId());
                    }
                } catch (Exception e) {
                    // ignore
                }
                String resNameLower = resName.toLowerCase();
                String textLower = text.toLowerCase();

                boolean isBalanceByIdOrText = resNameLower.contains("balance") || textLower.contains("balance");
                // Examples: id total_balance with text "TZS 5,000" qualifies. A "Balance" label
                // with no digit, "tzs" or asterisk fails. Text "12,000" under id amount fails
                // because neither the id nor the text mentions balance.
                boolean isBalanceByValue = text.matches(".*\\d.*") || textLower.contains("tzs") || text.contains("*");

                // A view is tracked only if it is named or labelled as a balance and shows an amount.
                boolean isBalanceView = isBalanceByIdOrText && isBalanceByValue;

                if (isBalanceView) {
                    BalanceState state = new BalanceState();
                    state.updating = false;
                    state.activity = activity;
                    // The text at attach time becomes the stored value that applyMask masks or
                    // restores.
                    state.text = text;
                    viewStates.put(tv, state);

                    // Eight density-independent pixels: at density 2.0 this is 16 px between text
                    // and icon.
                    float density = tv.getContext().getResources().getDisplayMetrics().density;
                    tv.setCompoundDrawablePadding(Math.round(8 * density));
                    tv.setClickable(true);
                    tv.setFocusable(true);

                    tv.setOnClickListener(new BalanceClickListener(activity, 3));

                    tv.addTextChangedListener(new PasswordTextWatcher(state, activity, tv));
                }
            }
        }

        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) view;
            if (!recyclerViews.containsKey(rv)) {
                recyclerViews.put(rv, true);
                RecyclerBalanceListener listener = new RecyclerBalanceListener(activity);
                // The listener list is reached directly and created if still null before adding.
                if (rv.mOnChildAttachStateListeners == null) rv.mOnChildAttachStateListeners = new java.util.ArrayList<>();
                rv.mOnChildAttachStateListeners.add(listener);
            }
        }

        // Recursion also visits the current children of a RecyclerView after it has been
        // registered.
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                attachToViews(activity, vg.getChildAt(i));
            }
        }
    }

}
