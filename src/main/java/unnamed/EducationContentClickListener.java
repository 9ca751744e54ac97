/*
 * Handles the confirm tap of an education-content edit dialog owned by
 * EducationOwnerManageActivity. onClick reads the title, price, description and classification
 * fields and rejects an empty title, or a missing price unless the FREE box is checked. It packs
 * the values with the page's pageId into a JSON object and disables the dialog's positive button.
 * It then builds a base request from the activity's session token and a ResponseDispatcher, copies
 * the content keys into it and calls the educationOwnerUpdateContent function through ApiClient.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.activities.EducationOwnerManageActivity;

/**
 * The views and the page JSON are captured at construction, so the listener reads whatever the
 * user has typed at the moment of the tap, not when it was built.
 */
public final class EducationContentClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final EducationOwnerManageActivity activity;
    public final EditText titleField;
    public final JSONObject pageData;
    public final EditText priceField;
    public final CheckBox freeCheckBox;
    public final EditText descriptionField;
    public final EditText subjectField;
    public final EditText levelField;
    public final EditText yearField;
    public final EditText languageField;
    public final EditText categoryField;

    public EducationContentClickListener(AlertDialog dialog,CheckBox freeCheckBox,  EditText titleField, EditText priceField, EditText descriptionField, EditText subjectField, EditText levelField, EditText yearField, EditText languageField, EditText categoryField,JSONObject pageData,EducationOwnerManageActivity activity) {

        this.activity = activity;
        this.titleField = titleField;
        this.priceField = priceField;
        this.freeCheckBox = freeCheckBox;
        this.pageData = pageData;
        this.descriptionField = descriptionField;
        this.subjectField = subjectField;
        this.levelField = levelField;
        this.yearField = yearField;
        this.languageField = languageField;
        this.categoryField = categoryField;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        final EducationOwnerManageActivity ownerActivity = activity;
        final EditText priceInput = priceField;//price
        final JSONObject page = pageData;
        final EditText descriptionInput = descriptionField;
        final EditText subjectInput =         subjectField;
        final EditText levelInput =  levelField;
        final EditText yearInput = yearField;
        final EditText languageInput = languageField;
        final EditText categoryInput = categoryField;
        final AlertDialog confirmDialog = dialog;

        // Trimming makes a title of only spaces count as empty, which sets an error on the field
        // and leaves the dialog open.
        String title = titleField.getText().toString().trim();

        if (title.isEmpty()) {
            titleField.setError("Title required");
            return;
        }

        // Commas are stripped before parsing, so "1,500" gives 1500; blank or non-numeric text
        // throws and leaves the price at 0.
        long rawPrice = 0;
        try {
            rawPrice = Long.parseLong(priceInput.getText().toString().trim().replace(",", ""));
        } catch (Exception ignored) {
        }
        // A price of 0 or below is refused only when FREE is unchecked; with FREE checked any
        // typed text passes and fixedAmount is sent as 0.
        if (!freeCheckBox.isChecked() && rawPrice <= 0) {
            priceInput.setError("Enter price or select FREE");
            return;
        }

        try {
            JSONObject content = new JSONObject();
            content.put("pageId", page.optString("pageId"));
            content.put("title", titleField.getText().toString().trim());
            content.put("description", descriptionInput.getText().toString().trim());
            content.put("educationSubject", subjectInput.getText().toString().trim());
            content.put("educationLevel", levelInput.getText().toString().trim());
            content.put("educationYear", yearInput.getText().toString().trim());
            content.put("educationLanguage", languageInput.getText().toString().trim());
            content.put("educationCategory", categoryInput.getText().toString().trim());
            content.put("educationFree", freeCheckBox.isChecked());
            content.put("fixedAmount", freeCheckBox.isChecked() ? 0 : rawPrice);

            // The positive button is disabled before the request starts so further taps cannot
            // submit the same update again; the dispatcher is also handed the dialog.
            confirmDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
            String sessionToken = ownerActivity.getSessionToken();
            ResponseDispatcher dispatcher = new ResponseDispatcher(4, ownerActivity, confirmDialog);
            JSONObject request = ApiClient.createRequest(sessionToken, dispatcher);
            if (request != null) {
                // Merge the content fields into the base request
                try {
                    // Keys from content are written over the base request, so a content key with
                    // the same name as a base key replaces the base value.
                    Iterator<String> keys = content.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        request.put(key, content.opt(key));
                    }
                } catch (JSONException mergeError) {
                    dispatcher.onError("Could not prepare educational content update.");
                    return;
                }
                ApiClient.callFunction("educationOwnerUpdateContent", request, dispatcher, 8000, 45000);
            }
        } catch (Exception ignored) {
            // A failure while building the JSON or starting the call ends here with a toast rather
            // than an error on a field.
            ownerActivity.showToast("Could not prepare update.");
        }
    }
}
