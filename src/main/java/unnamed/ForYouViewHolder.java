package unnamed;

import android.view.View;

import tellalin.malipo.activities.ForYouActivity;

/** The holder MultiTypeAdapter2 makes for a For You card. */
public final class ForYouViewHolder extends ForYouHolder {
    public ForYouViewHolder(ForYouActivity activity, View card) {
        super(activity, card);
    }
}
