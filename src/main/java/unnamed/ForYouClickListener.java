/*
 * One click handler type serves two kinds of buttons. Built with an activity, it opens the
 * matching screen. Built with a holder, it acts on that holder's JSON item: it sends follow or
 * share requests, toggles like or save, or opens the page or the creator channel.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import org.json.JSONObject;

import tellalin.malipo.activities.ForYouActivity;
import tellalin.malipo.activities.GeneralVideoUploadActivity;
import tellalin.malipo.activities.LiveVideosActivity;
import tellalin.malipo.activities.NotificationActivity;
import tellalin.malipo.activities.ProfileActivity;
import tellalin.malipo.activities.RadioDiscoveryActivity;

public final class ForYouClickListener implements View.OnClickListener
{
	public final int action;
	public final ForYouHolder fragment;
	public final JSONObject item;
	public final ForYouActivity activity;

	/**
	 * Item actions: 0 follow, 1 like, 2 save, 3 share, 4 and 5 open the page, 6 and any other
	 * value open the creator channel.
	 */
	public ForYouClickListener(ForYouHolder quickViewFragment, JSONObject item, int i)
	{
		this.action = i;
		this.fragment = quickViewFragment;
		this.item = item;
		this.activity = null;
	}

	// The screen's own buttons: 0 notifications, 1 Live, 2 Add Post, 3 Radio24, 4 Profile.
	public ForYouClickListener(ForYouActivity activity, int i)
	{
		this.action = i;
		this.fragment = null;
		this.item = null;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		int action = this.action;
		JSONObject item = this.item;
		ForYouHolder fragment = this.fragment;
		if(fragment == null)
		{
			Class[] screens = {NotificationActivity.class, LiveVideosActivity.class, GeneralVideoUploadActivity.class, RadioDiscoveryActivity.class, ProfileActivity.class};
			// Here action indexes screens, so it must be 0 to 4; any other value throws
			// ArrayIndexOutOfBoundsException.
			activity.startActivity(new Intent(activity, screens[action]));
			return;
		}
		switch(action)
		{
			case 0:
			{
				ForYouActivity forYouActivity = fragment.activity;
				View button = fragment.followButton;
				int i = ForYouActivity.defaultZero;
				JSONObject target = item;
				String ownerUserId = target.optString("ownerUserId");

				// optString yields an empty string for a missing key, so an item without an owner
				// ignores the click.
				if(!ownerUserId.isEmpty())
				{
					// Flip the current follow state of the item's owner
					boolean follow = !target.optBoolean("following");
					// The button is disabled before the request and passed to FollowCallback along
					// with the chosen state.
					button.setEnabled(false);
					ForYouApi.setFollowing(forYouActivity.getApiClient(), ownerUserId, follow, new FollowCallback(forYouActivity, target, follow, button, 2));
				}

				break;
			}
			case 1:
			{
				ForYouActivity forYouActivity = fragment.activity;
				Button b = fragment.likeButton;

				// Like and save both go through toggleFlag and differ only in request names, item
				// key and button labels.
				ForYouActivity.toggleFlag(forYouActivity, item, "LIKE", "UNLIKE", "liked", b, "\u2665 LIKED", "\u2661 LIKE");

				break;
			}
			case 2:
			{
				ForYouActivity forYouActivity = fragment.activity;
				Button b = fragment.saveButton;

				ForYouActivity.toggleFlag(forYouActivity, item, "SAVE", "UNSAVE", "saved", b, "\u2713 SAVED", "");
				break;
			}
			case 3:
			{
				ForYouActivity forYouActivity = fragment.activity;
				int i = ForYouActivity.defaultZero;
				JSONObject item2 = item;
				String publicUrl = item2.optString("publicUrl");
				String title = item2.optString("title");

				// Sharing needs a publicUrl; pageId falls back to an empty string when absent.
				if(!publicUrl.isEmpty())
				{
					ForYouApi.sharePage(forYouActivity.getApiClient(), item2.optString("pageId"), title, publicUrl, new ShareCallback(forYouActivity, publicUrl, title, item2, 6));
				}

				break;
			}
			case 4:
				ForYouActivity.openPage(fragment.activity, item);
				break;
			case 5:
				ForYouActivity.openPage(fragment.activity, item);
				break;
			case 6:
				ForYouActivity.openCreatorChannel(fragment.activity, item);
				break;
			default:
				ForYouActivity.openCreatorChannel(fragment.activity, item);
				break;
		}
	}
}
