/*
 * Lets an admin view direct notifications and compose one, with a phone field that can be filled
 * from a picked contact. onCreate inflates the layout and binds its views. It shows the all-users
 * checkbox only to super admins, loads the notification list, asks for contact-reading permission
 * if it is missing, and then wires the pick-contact and send buttons. loadNotifications sends the
 * user to sign-in when no session token is stored; otherwise it calls
 * "adminListDirectNotifications" with retry. onActivityResult turns a picked contact into its
 * first phone number by running two content queries in sequence.
 */
package tellalin.malipo.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import org.json.JSONObject;

import tellalin.malipo.R;

import unnamed.AllUsersCheckListener;
import unnamed.BaseActivity;
import unnamed.NotificationClickListener;
import unnamed.NotificationsCallback;
import unnamed.SessionStore2;
import unnamed.ThemeColors;
import unnamed.ThemeHelper;
import unnamed.ViewCompatHelper;
import unnamed.InsetsPaddingListener;
import unnamed.ApiClient;

public class AdminNotificationsActivity extends BaseActivity {

  /**
   * onActivityResult acts only on results carrying this request code.
   */
  private static final int REQUEST_CODE_PICK_CONTACT = 2;
  /**
   * onRequestPermissionsResult reports a denial only for this code.
   */
  private static final int REQUEST_CODE_READ_CONTACTS = 1;

  public SessionStore2 sessionStore;
  public ListView messagesList;
  public EditText messageInput;
  public EditText phoneInput;
  public CheckBox allUsersCheck;
  public AppCompatImageView sendButton;
  public boolean initialized = false;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ThemeHelper.applyTheme(this);
    setContentView(R.layout.activity_admin_notifications);
    sessionStore = new SessionStore2(getApplicationContext(), 0);

    sendButton = findViewById(R.id.imageViewSend);
    messageInput = findViewById(R.id.inputMessage);
    phoneInput = findViewById(R.id.editTellalinNumber);
    allUsersCheck = findViewById(R.id.checkAllUsers);
    messagesList = findViewById(R.id.messagesListView);
    final ImageButton pickContactButton = findViewById(R.id.btnPickContact);

    // GONE rather than INVISIBLE, so non-super-admins get no empty gap where the checkbox would
    // be.
    boolean isSuperAdmin = sessionStore.getBoolean("isSuperAdmin");
    allUsersCheck.setVisibility((isSuperAdmin) ? View.VISIBLE : View.GONE);
    // The checkbox listener is handed the pick-contact button along with this activity.
    allUsersCheck.setOnCheckedChangeListener(new AllUsersCheckListener(0, this, pickContactButton));

    View mainView = findViewById(R.id.main);
    ViewCompatHelper.setOnApplyWindowInsetsListener(mainView, new InsetsPaddingListener(12));

    loadNotifications();

    // The permission is requested up front because onActivityResult checks it again and ignores
    // the picked contact without it.
    if (ThemeColors.checkPermission(this, Manifest.permission.READ_CONTACTS)
        != PackageManager.PERMISSION_GRANTED) {
      ThemeColors.requestPermission(
          this, new String[] {Manifest.permission.READ_CONTACTS}, REQUEST_CODE_READ_CONTACTS);
    }

    pickContactButton.setOnClickListener(new NotificationClickListener(this, 0));

    sendButton.setOnClickListener(new NotificationClickListener(this, 1));
  }

  public final void loadNotifications() {
    String token = sessionStore.getString("walletSessionToken");
    // A null or empty token counts as signed out. NEW_TASK with CLEAR_TASK empties the back stack,
    // so pressing back cannot return to this admin screen.
    if (TextUtils.isEmpty(token)) {
      final Intent intent = new Intent(this, SignInActivity.class);
      intent.addFlags(
          Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startActivity(intent);
      finish();
      return;
    }

    final String sessionToken = token;
    final NotificationsCallback notificationsCallback =
        new NotificationsCallback(this, 0);
    final JSONObject payload =
        ApiClient.buildSessionRequest(sessionToken, notificationsCallback);
    // A null payload means no request is made and the list stays as it is.
    if (payload == null) {
      return;
    }

    ApiClient.invokeFunctionWithRetry(
        "adminListDirectNotifications",
        payload,
        notificationsCallback,
        8000,
        45000);
  }

  @Override
  public final void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // An empty grantResults array, which comes back when the request is interrupted, is treated
    // the same as a denial.
    if (requestCode == REQUEST_CODE_READ_CONTACTS
        && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED))
      Toast.makeText(this, "Permission denied to read your contacts", Toast.LENGTH_SHORT).show();
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Permission is checked again here because it may have been denied or revoked after onCreate
    // asked for it. Without it, the result is ignored silently.
    if (requestCode == REQUEST_CODE_PICK_CONTACT
        && resultCode == RESULT_OK
        && data != null
        && ThemeColors.checkPermission(this, Manifest.permission.READ_CONTACTS)
            == PackageManager.PERMISSION_GRANTED) {
      Uri contactUri = data.getData();
      if (contactUri != null) {
        String id = null;
        String[] projection = new String[] {ContactsContract.Contacts._ID};
        // The first query fetches only the picked contact's _ID. Try-with-resources closes the
        // cursor even when a later step throws.
        try (Cursor cursor = getContentResolver().query(contactUri, projection, null, null, null)) {
          if (cursor != null && cursor.moveToFirst()) {
            int idIndex = cursor.getColumnIndex(ContactsContract.Contacts._ID);
            // getColumnIndex returns -1 for a missing column, so this guard avoids reading an
            // invalid index.
            if (idIndex >= 0) {
              id = cursor.getString(idIndex);
              // The ID is bound through a "?" placeholder rather than concatenated into the
              // selection string.
              String selection = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?";
              String[] selectionArgs = new String[] {id};
              try (Cursor phoneCursor =
                  getContentResolver()
                      .query(
                          ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                          null,
                          selection,
                          selectionArgs,
                          null)) {
                // Only the first phone row is used. A contact with no phone number leaves
                // phoneInput unchanged and shows no message.
                if (phoneCursor != null && phoneCursor.moveToFirst()) {
                  int phoneIndex =
                      phoneCursor.getColumnIndex(
                          ContactsContract.CommonDataKinds.Phone.NUMBER);
                  if (phoneIndex >= 0) {
                    phoneInput.setText(phoneCursor.getString(phoneIndex));
                  }
                }
              }
            }
          } else {
            // Shown when the query returns a null cursor or no row for the picked URI.
            Toast.makeText(this, "Unable to retrieve contact details", Toast.LENGTH_SHORT).show();
          }
        } catch (Exception e) {
          // Any exception from either query, such as a SecurityException, ends up in this one
          // generic message.
          Toast.makeText(this, "Failed to retrieve contact", Toast.LENGTH_SHORT).show();
        }
      }
    }
  }
}
