/*
 * Shows a contact form from an XML layout, with name, phone and message fields and buttons to call
 * support, open WhatsApp support or submit. Saved name and phone values from the session store are
 * filled in first. Each button gets a ContactClickListener for this activity, told apart by its
 * index, which handles the action.
 */
package tellalin.malipo.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import tellalin.malipo.R;

import unnamed.Logger3;
import unnamed.BaseActivity;
import unnamed.ThemeHelper;
import unnamed.ContactClickListener;
import unnamed.ViewCompatHelper;
import unnamed.SessionStore2;

public class ContactUsActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;

    public EditText nameInput, phoneInput, messageInput;
    public Button submitButton, callSupportButton, whatsAppButton;
    public TextView otherContactsText;
    public SessionStore2 session;
    public boolean isSubmitting = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        ThemeHelper.apply(this);
        
        setContentView(R.layout.activity_contact_us);

        // The store is built on the application context; the index 0 is passed through unchanged.
        session = new SessionStore2(getApplicationContext(), 0);

        nameInput = findViewById(R.id.editTextName);
        phoneInput = findViewById(R.id.editTextPhoneNumber);
        messageInput = findViewById(R.id.editTextMessage);
        submitButton = findViewById(R.id.buttonSubmit);
        otherContactsText = findViewById(R.id.otherContactsTextView);
        callSupportButton = findViewById(R.id.buttonCallSupport);
        whatsAppButton = findViewById(R.id.buttonWhatsAppSupport);

        // Load saved user data
        String savedName = session.get("name");
        String savedPhone = session.get("phoneNumber");

        // TextUtils.isEmpty treats null and "" alike, so a missing saved value leaves the field
        // empty and its hint visible.
        if (!TextUtils.isEmpty(savedName)) {
            nameInput.setText(savedName);
        }
        if (!TextUtils.isEmpty(savedPhone)) {
            phoneInput.setText(savedPhone);
        }

        // Window insets for the root view are handled by a Logger3 built with index 5.
        ViewCompatHelper.setInsetsListener(findViewById(R.id.main), new Logger3(5));

        // Call support button
        callSupportButton.setOnClickListener(new ContactClickListener(this, 0));

        // WhatsApp support button
        whatsAppButton.setOnClickListener(new ContactClickListener(this, 1));

        // Submit button
        submitButton.setOnClickListener(new ContactClickListener(this, 2));
    }

}
