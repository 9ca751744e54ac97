package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.activities.EducationOwnerManageActivity;

public final class EducationManageCallback implements ResponseCallback {
    /**
     * Picks the response branch: 0 rebuilds the owned-content list, and any other value is treated
     * as a finished deletion.
     */
    public final int kind;
    public final EducationOwnerManageActivity activity;

    public EducationManageCallback(EducationOwnerManageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONObject resp) {
        int kind = this.kind;
        EducationOwnerManageActivity a = this.activity;
        switch (kind) {
            case 0: {
                // The loading flag is cleared, the spinner is hidden (8 is View.GONE) and the
                // container is emptied before rows are rebuilt, so a repeated load never stacks
                // rows on old ones.
                a.isLoading = false;
                a.loadingSpinner.setVisibility(8);
                a.listContainer.removeAllViews();
                
                JSONObject data = resp.optJSONObject("data");
                // A missing data object or an absent isOwner flag counts as not owner, so the
                // authorization message is shown instead of the list.
                boolean isOwner = (data != null && data.optBoolean("isOwner", false));
                
                if (isOwner) {
                    JSONArray arr = data.optJSONArray("items");
                    // Counts only rows actually rendered, so an array holding only null entries or
                    // items without educationContent=true still ends with the empty-list message.
                    int count = 0;

                    if (arr != null) {
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject item = arr.optJSONObject(i);
                            if (item == null) continue;

                            // Only items flagged with educationContent=true are listed
                            if (!item.optBoolean("educationContent", false)) continue;

                            count++;

                            LinearLayout row = new LinearLayout(a);
                            row.setOrientation(LinearLayout.VERTICAL);
                            row.setPadding(a.dpToPx(14), a.dpToPx(14), a.dpToPx(14), a.dpToPx(14));

                            GradientDrawable bg = new GradientDrawable();
                            bg.setColor(Color.WHITE);
                            bg.setCornerRadius(a.dpToPx(18));
                            row.setBackground(bg);

                            row.addView(a.createTextView(18, 0xFF0F172A, item.optString("title", "Educational Content"), true));

                            StringBuilder meta = new StringBuilder();
                            JsonFormat.appendField(item, "educationCategory", "Education", meta, " • ");
                            JsonFormat.appendField(item, "educationLevel", "", meta, " • ");
                            // The meta line ends with FREE, or with the price, e.g. a paid item
                            // with price 5000 gives "TZS 5000" and a missing price gives "TZS 0".
                            meta.append(item.optBoolean("educationFree", false) ? "FREE" : "TZS " + item.optLong("price", 0));
                            row.addView(a.createTextView(12, 0xFF2563EB, meta.toString(), true));

                            String description = item.optString("description");
                            // optString without a default yields an empty string for a missing
                            // key, so an item with no description gets no description row.
                            if (!description.isEmpty()) {
                                row.addView(a.createTextView(13, 0xFF475569, description, false));
                            }

                            LinearLayout btnLayout = new LinearLayout(a);
                            btnLayout.setGravity(Gravity.CENTER);

                            View btnUpdate = a.createButton(0xFF2563EB, "UPDATE");
                            View btnDownload = a.createButton(0xFF0F766E, "DOWNLOAD");
                            View btnDelete = a.createButton(0xFFB91C1C, "DELETE");

                            // Each button has width 0 and weight 1, so the three split the row's
                            // width equally; the second and third also get a 6dp left gap.
                            btnLayout.addView(btnUpdate, new LinearLayout.LayoutParams(0, a.dpToPx(48), 1));
                            LinearLayout.LayoutParams btnParam2 = new LinearLayout.LayoutParams(0, a.dpToPx(48), 1);
                            btnParam2.setMargins(a.dpToPx(6), 0, 0, 0);
                            btnLayout.addView(btnDownload, btnParam2);

                            LinearLayout.LayoutParams btnParam3 = new LinearLayout.LayoutParams(0, a.dpToPx(48), 1);
                            btnParam3.setMargins(a.dpToPx(6), 0, 0, 0);
                            btnLayout.addView(btnDelete, btnParam3);

                            row.addView(btnLayout);

                            // Each listener receives this row's own JSON item plus a distinct
                            // code, 0, 1 or 2, one per button.
                            final JSONObject finalItem = item;
                            btnUpdate.setOnClickListener(new ResourceActionListener(a, finalItem, 0));
                            btnDownload.setOnClickListener(new ResourceActionListener(a, finalItem, 1));
                            btnDelete.setOnClickListener(new ResourceActionListener(a, finalItem, 2));

                            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; each row
                            // is spaced 8dp above and below.
                            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(-1, -2);
                            param.setMargins(0, a.dpToPx(8), 0, a.dpToPx(8));
                            a.listContainer.addView(row, param);
                        }
                    }

                    if (count == 0) {
                        a.listContainer.addView(a.createTextView(14, 0xFF64748B, "No educational resources published yet.", false));
                    }
                } else {
                    a.listContainer.addView(a.createTextView(14, 0xFFB91C1C, "Owner authorization is required.", true));
                }
                break;
            }
            default: {
                // Every kind other than 0 ends here: after the toast, loadOwnedContent is called
                // so the list is requested again.
                a.showToast("Educational content deleted");
                a.loadOwnedContent();
                break;
            }
        }
    }

    @Override
    public final void onError(String err) {
        int kind = this.kind;
        EducationOwnerManageActivity a = this.activity;
        switch (kind) {
            case 0: {
                // A failed load resets the same loading state as a successful one, then shows the
                // error text in place of the list.
                a.isLoading = false;
                a.loadingSpinner.setVisibility(8);
                a.listContainer.removeAllViews();
                a.listContainer.addView(a.createTextView(14, 0xFFB91C1C, err, true));
                break;
            }
            default: {
                // For any other kind only a toast is shown, and the list already on screen is left
                // unchanged.
                a.showToast(err);
                break;
            }
        }
    }
}
