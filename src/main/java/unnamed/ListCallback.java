/*
 * Renders a JSON list response into a GrowthLibraryActivity's listLayout, using one of two layouts
 * chosen by mode. Mode 0 draws one button per followed creator; any other mode draws a card per
 * saved item, with kind, owner, title and an OPEN button. Both paths first drop any ad container
 * and clear the list, then insert ad containers between rows by AdManager's position rules. Each
 * row's click goes through ClickActionRouter with this callback and the item JSON.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.activities.GrowthLibraryActivity;

public final class ListCallback implements ResponseCallback {
    /**
     * 0 selects the followed-creators view and any other value the saved-items view, in both
     * onSuccess and onError.
     */
    public final int mode;
    public final GrowthLibraryActivity activity;

    public ListCallback(GrowthLibraryActivity libraryActivity, int mode) {
        this.mode = mode;
        this.activity = libraryActivity;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        JSONArray items;
        JSONArray items2;

        switch (this.mode) {
            case 0:
                GrowthLibraryActivity library = this.activity;
                // Clearing before drawing stops a repeated response from stacking duplicate rows
                // or ads.
                library.removeAdContainer();
                library.listLayout.removeAllViews();
                items2 = null;
                // Items come from data.items. A missing data object, a missing items array or an
                // empty array all count as empty.
                if (response.optJSONObject("data") != null) {
                    items = response.optJSONObject("data").optJSONArray("items");
                    items2 = items;
                }
                if (items2 == null || items2.length() == 0) {
                    // The empty-state text replaces all rows and ads.
                    library.listLayout.addView(library.createTextView(14, -10193781, "You are not following creators yet. Discover them in For You.", false));
                    break;
                } else {
                    int count = 0;
                    for (int i = 0; i < items2.length(); i++) {
                        JSONObject item = items2.optJSONObject(i);
                        // Non-object entries are skipped and do not advance count, so ad positions
                        // depend only on the rows actually drawn.
                        if (item != null) {
                            final View view = library.createTabButton(-15254675, item.optString("name") + "\n" + item.optString(""));
                            // Router action 13 receives this callback and the creator item; the
                            // saved-items path uses action 14.
                            view.setOnClickListener(new ClickActionRouter(13, this, item));
                            // Width -1 is MATCH_PARENT, and the height is 70 converted through
                            // library.dp.
                            library.listLayout.addView(view, new LinearLayout.LayoutParams(-1, library.dp(70)));
                            int pos = count + 1;
                            // Takes the zero-based index of the row just added, which is count
                            // before the increment. For the first row it is asked about 0, and an
                            // ad follows that row when the call returns true.
                            if (AdManager.isRepeatingAdPosition(count)) {
                                GrowthLibraryActivity.addAdContainer(library);
                            }
                            count = pos;
                        }
                    }
                    // After the loop, count equals the number of rows drawn. A trailing ad is
                    // added when isWithinInitialRange accepts that total.
                    if (AdManager.isWithinInitialRange(count)) {
                        GrowthLibraryActivity.addAdContainer(library);
                    }
                }
                break;
            default:
                GrowthLibraryActivity library2 = this.activity;
                library2.removeAdContainer();
                library2.listLayout.removeAllViews();
                items2 = null;
                if (response.optJSONObject("data") != null) {
                    items = response.optJSONObject("data").optJSONArray("items");
                    items2 = items;
                }
                if (items2 == null || items2.length() == 0) {
                    library2.listLayout.addView(library2.createTextView(14, -10193781, "No saved discovery items yet.", false));
                    break;
                } else {
                    int count2 = 0;
                    for (int i = 0; i < items2.length(); i++) {
                        JSONObject item2 = items2.optJSONObject(i);
                        if (item2 != null) {
                            LinearLayout card = new LinearLayout(library2);
                            // Orientation 1 is LinearLayout.VERTICAL, which stacks the label, the
                            // title and the button.
                            card.setOrientation(1);
                            card.setPadding(library2.dp(12), library2.dp(12), library2.dp(12), library2.dp(12));
                            card.setBackgroundColor(-1);
                            // The header line joins kind and the formatted owner name with no
                            // separator between them.
                            card.addView(library2.createTextView(11, -8635667, item2.optString("kind") + "" + NameUtil.formatName(item2.optString("ownerName")), true));
                            card.addView(library2.createTextView(18, -16310991, item2.optString("title"), true));
                            final View open = library2.createTabButton(-16283048, "OPEN");
                            open.setOnClickListener(new ClickActionRouter(14, this, item2));
                            card.addView(open, new LinearLayout.LayoutParams(-1, library2.dp(48)));
                            // MATCH_PARENT width by WRAP_CONTENT height, with 8dp top and bottom
                            // margins that separate the cards.
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                            layoutParams.setMargins(0, library2.dp(8), 0, library2.dp(8));
                            library2.listLayout.addView(card, layoutParams);
                            int pos = count2 + 1;
                            if (AdManager.isRepeatingAdPosition(count2)) {
                                GrowthLibraryActivity.addAdContainer(library2);
                            }
                            count2 = pos;
                        }
                    }
                    if (AdManager.isWithinInitialRange(count2)) {
                        GrowthLibraryActivity.addAdContainer(library2);
                    }
                }
                break;
        }
    }

    /**
     * Both modes handle an error the same way: they clear the list and any ad, then show the
     * message alone.
     */
    @Override
    public final void onError(String errorMessage) {
        GrowthLibraryActivity library;
        switch (this.mode) {
            case 0:
                library = this.activity;
                library.removeAdContainer();
                library.listLayout.removeAllViews();
                library.listLayout.addView(library.createTextView(14, -4645860, errorMessage, true));
                break;
            default:
                library = this.activity;
                library.removeAdContainer();
                library.listLayout.removeAllViews();
                library.listLayout.addView(library.createTextView(14, -4645860, errorMessage, true));
                break;
        }
    }
}
