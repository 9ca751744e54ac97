/*
 * One listener class serves several buttons on the creator subscription screen, and the index
 * fixed at construction picks which screen opens. Index 0 opens the checkout builder with type
 * "CREATOR_PREMIUM", 1 opens the universal access screen, and any other value opens the checkouts
 * list.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import tellalin.malipo.activities.CreatorSubscriptionActivity;
import tellalin.malipo.activities.MyUniversalAccessActivity;
import tellalin.malipo.activities.UniversalCheckoutBuilderActivity;
import tellalin.malipo.activities.UniversalCheckoutsActivity;

public final class CreatorClickListener implements View.OnClickListener {
    public final int index;
    public final CreatorSubscriptionActivity activity;

    public CreatorClickListener(CreatorSubscriptionActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int index = this.index;
        // The activity itself is the Context that starts each new screen.
        Context context = this.activity;
        switch (index) {
            case 0: {
                int defaultValue = CreatorSubscriptionActivity.DEFAULT_VALUE;
                context.startActivity(new Intent(context, UniversalCheckoutBuilderActivity.class).putExtra("type", "CREATOR_PREMIUM"));
                return;
            }
            case 1: {
                int defaultValue = CreatorSubscriptionActivity.DEFAULT_VALUE;
                context.startActivity(new Intent(context, MyUniversalAccessActivity.class));
                return;
            }
            // Every index other than 0 and 1, negatives included, falls through to here.
            default: {
                int defaultValue = CreatorSubscriptionActivity.DEFAULT_VALUE;
                context.startActivity(new Intent(context, UniversalCheckoutsActivity.class));
            }
        }
    }

}
