package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tellalin.malipo.activities.ForYouActivity;

/**
 * The views of one For You card, as MultiTypeAdapter2 builds it: the image, then a panel with the
 * kind badge, the owner row (avatar, name, follow), title, description, stats and the row of
 * like, save, share and open buttons.
 */
public class ForYouHolder extends RecyclerView.ViewHolder {
    public final ForYouActivity activity;
    public final ImageView thumbnail;
    public final TextView kindBadge;
    public final ImageView ownerAvatar;
    public final TextView ownerName;
    public final Button followButton;
    public final TextView titleView;
    public final TextView descriptionView;
    public final TextView statsView;
    public final Button likeButton;
    public final Button saveButton;
    public final Button shareButton;
    public final Button actionButton;

    public ForYouHolder(ForYouActivity activity, View card) {
        super(card);
        this.activity = activity;
        ViewGroup root = (ViewGroup) card;
        this.thumbnail = (ImageView) root.getChildAt(0);
        ViewGroup panel = (ViewGroup) root.getChildAt(1);
        this.kindBadge = (TextView) panel.getChildAt(0);
        ViewGroup ownerRow = (ViewGroup) panel.getChildAt(1);
        this.ownerAvatar = (ImageView) ownerRow.getChildAt(0);
        this.ownerName = (TextView) ownerRow.getChildAt(1);
        this.followButton = (Button) ownerRow.getChildAt(2);
        this.titleView = (TextView) panel.getChildAt(2);
        this.descriptionView = (TextView) panel.getChildAt(3);
        this.statsView = (TextView) panel.getChildAt(4);
        ViewGroup actions = (ViewGroup) panel.getChildAt(5);
        this.likeButton = (Button) actions.getChildAt(0);
        this.saveButton = (Button) actions.getChildAt(1);
        this.shareButton = (Button) actions.getChildAt(2);
        this.actionButton = (Button) actions.getChildAt(3);
    }
}
