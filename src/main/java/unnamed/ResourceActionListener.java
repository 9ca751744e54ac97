/*
 * Handles taps on an educational resource's owner controls, where the kind chosen at construction
 * selects the action. Editing builds a scrollable form pre-filled from the item's JSON and passes
 * every field, the dialog and the item to EducationContentClickListener, which runs when Save is
 * tapped. Opening hands the file link to any app that can view URLs. Deleting asks for
 * confirmation first, and only the DELETE button runs DialogActionListener action 3 on the item.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import org.json.JSONObject;

import tellalin.malipo.activities.EducationOwnerManageActivity;

/** Owner actions on one educational resource: 0 edit its details, 1 open its file, 2 delete it. */
public final class ResourceActionListener implements View.OnClickListener {
    public final EducationOwnerManageActivity activity;
    public final JSONObject item;
    public final int kind;

    public ResourceActionListener(EducationOwnerManageActivity activity, JSONObject item, int kind) {
        this.activity = activity;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        EducationOwnerManageActivity a = this.activity;
        JSONObject item = this.item;
        switch (kind) {
            case 0: {
                LinearLayout form = new LinearLayout(a);
                form.setOrientation(LinearLayout.VERTICAL);
                form.setPadding(a.dpToPx(18), a.dpToPx(8), a.dpToPx(18), 0);
                EditText title = a.createEditText("Title", item.optString("title"), false);
                // A resource with no price starts the field at "0".
                EditText price = a.createEditText("Price (TZS)", String.valueOf(item.optLong("price", 0)), true);
                CheckBox free = new CheckBox(a);
                free.setText("Free resource");
                // The box starts unchecked when the item has no educationFree value.
                free.setChecked(item.optBoolean("educationFree", false));
                EditText description = a.createEditText("Description", item.optString("description"), false);
                EditText subject = a.createEditText("Subject", item.optString("educationSubject"), false);
                EditText level = a.createEditText("Level", item.optString("educationLevel"), false);
                EditText year = a.createEditText("Year", item.optString("educationYear"), false);
                EditText language = a.createEditText("Language", item.optString("educationLanguage"), false);
                EditText category = a.createEditText("Category", item.optString("educationCategory"), false);
                form.addView(title);
                form.addView(price);
                form.addView(free);
                form.addView(description);
                form.addView(subject);
                form.addView(level);
                form.addView(year);
                form.addView(language);
                form.addView(category);
                // The nine form views sit inside a ScrollView so every field stays reachable on
                // short screens.
                ScrollView scroll = new ScrollView(a);
                scroll.addView(form);
                AlertDialog dialog = new AlertDialog.Builder(a)
                        .setTitle("Update resource")
                        .setView(scroll)
                        .setNegativeButton("CANCEL", null)
                        .setPositiveButton("SAVE", null)
                        .create();
                // show must run before getButton, which returns no button until the dialog has
                // been created.
                dialog.show();
                // Set after show so that a rejected form keeps the dialog open.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new EducationContentClickListener(
                        dialog, free, title, price, description, subject, level, year, language, category, item, a));
                return;
            }
            case 1: {
                // downloadUrl is used when that key is present. fileUrl is the fallback only when
                // downloadUrl is absent.
                String url = item.optString("downloadUrl", item.optString("fileUrl"));
                if (TextUtils.isEmpty(url)) {
                    a.showToast("No file is available for this resource.");
                    return;
                }
                try {
                    // The catch covers the case where no installed app can handle the link, and
                    // shows a toast instead of crashing.
                    a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    a.showToast("No app can open this file.");
                }
                return;
            }
            // Every kind other than 0 and 1 is treated as delete.
            default:
                // CANCEL only dismisses the dialog. The title shown falls back to "this resource"
                // when the item has none.
                new AlertDialog.Builder(a)
                        .setTitle("Delete resource")
                        .setMessage("Delete \"" + item.optString("title", "this resource") + "\"? Buyers will lose access to new downloads.")
                        .setNegativeButton("CANCEL", null)
                        .setPositiveButton("DELETE", new DialogActionListener(3, a, item))
                        .show();
        }
    }
}
