/*
 * Shows a messaging screen backed by a Firestore query, with the recipient field fillable from the
 * device contacts. onCreate wires the views, starts loading messages and asks for READ_CONTACTS,
 * but it does not wait for the answer. A picked contact returns through onActivityResult, which
 * resolves the contact id to its first phone number. Clicks on the pick and send controls go to
 * GroupChatClickListener, and query results go to SuccessHandler or ErrorListener2.
 */
package tellalin.malipo.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.WeakHashMap;

import tellalin.malipo.R;

import unnamed.al5;
import unnamed.BaseActivity;
import unnamed.ThemeHelper;
import unnamed.ViewCompatHelper;
import unnamed.SessionStore2;
import unnamed.SuccessHandler;
import unnamed.GroupChatClickListener;
import unnamed.ThemeColors;
import unnamed.ErrorFallback;
import unnamed.ErrorListener2;

/**
 * Messaging screen. It loads messages for the stored tellalinNumber and lets the user fill in the
 * recipient by picking a contact.
 */
public class GroupChatActivity extends BaseActivity {
    public static final int defaultZero = 0;
    public AppCompatImageView sendButton;
    public EditText messageInput;
    public EditText recipientInput;
    public ListView messagesList;
    public SessionStore2 sessionStore;

    /**
     * Filters send_receive_messages on the value stored under titi4tatiNumber. The result goes to
     * SuccessHandler and any failure to ErrorListener2.
     */
    public final void loadMessages() {
        String user = sessionStore.getString("titi4tatiNumber");
        FirebaseFirestore.getInstance().collection("send_receive_messages").whereEqualTo("titi4tatiNumber", user).get()
                .addOnSuccessListener(new SuccessHandler(this, 0)).addOnFailureListener(new ErrorListener2(this, 3));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 2 is handled; every other result is ignored.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            // Permission is checked again here because the user may have refused it when onCreate
            // asked.
            if (ThemeColors.checkPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                Uri uri = data.getData();
                // Only the contact's id is read from the picked contact row. The phone number
                // comes from a second query on the phone table.
                String[] projection = {ContactsContract.Contacts._ID};
                try (Cursor cursor = getContentResolver().query(uri, projection, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        int idIndex = cursor.getColumnIndex(ContactsContract.Contacts._ID);
                        if (idIndex != -1) {
                            // Get phone number using contact ID
                            String contactId = cursor.getString(idIndex);
                            // Passed as a selection argument for the "?" placeholder, not joined
                            // into the SQL text.
                            String[] numberSelection = {contactId};

                            Cursor numberCursor = getContentResolver().query(
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                    numberSelection,
                                    null
                            );

                            if (numberCursor != null) {
                                try {
                                    // Only the first phone row is used. A contact with no phone
                                    // rows leaves the field unchanged and shows no message.
                                    if (numberCursor.moveToFirst()) {
                                        int numberIndex = numberCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                                        if (numberIndex != -1) {
                                            String phone = numberCursor.getString(numberIndex);
                                            recipientInput.setText(phone);
                                        }
                                    }
                                } finally {
                                    // The number cursor is closed by hand, while the outer cursor
                                    // is closed by the try-with-resources block.
                                    numberCursor.close();
                                }
                            }
                        } else {
                            Toast.makeText(this, "Unable to retrieve contact ID", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "Unable to retrieve contact details", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(this, "Failed to retrieve contact: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Permission denied to read your contacts", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.apply(this);
        setContentView(R.layout.activity_group_chat);
        sessionStore = new SessionStore2(getApplicationContext(), 0);
        sendButton = findViewById(R.id.imageViewSend);
        messageInput = findViewById(R.id.inputMessage);
        recipientInput = findViewById(R.id.editTellalinNumber);
        messagesList = findViewById(R.id.messagesListView);
        ImageButton pickContactBtn = findViewById(R.id.btnPickContact);
        // Messages start loading before the permission request, since the query does not read
        // contacts.
        loadMessages();
        // Ask for permission on startup
        if (ThemeColors.checkPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is the one onRequestPermissionsResult checks.
            ThemeColors.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 1);
        }

        View mainView = findViewById(R.id.main);  // the root layout id

        WeakHashMap weakHashMap = al5.a;
        ViewCompatHelper.setInsetsListener(mainView, new ErrorFallback(26));

        // Pick contact button click
        pickContactBtn.setOnClickListener(new GroupChatClickListener(this, 0));

        // Send button click
        sendButton.setOnClickListener(new GroupChatClickListener(this, 1));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array is treated as a denial, along with an explicit refusal.
        if (requestCode == 1 && (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(this, "Permission denied to read your contacts", Toast.LENGTH_SHORT).show();
        }
    }
}
