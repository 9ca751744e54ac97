/*
 * Shows a form for creating a chat group above a list of groups. onCreate binds the form views,
 * backs the ListView with a GroupAdapter built over the groups list, reads the Firestore
 * "chat_groups" collection once with a completion handler that receives this activity, sets a
 * window-insets listener on the main view, and attaches a click handler to the submit button.
 */
package tellalin.malipo.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.WeakHashMap;

import tellalin.malipo.R;

import unnamed.BaseActivity;
import unnamed.ClickHandler;
import unnamed.CompositeCallbacks;
import unnamed.GroupAdapter;
import unnamed.InsetsHelper;
import unnamed.SessionStore2;
import unnamed.TaskCompleteHandler;
import unnamed.ThemeHelper;
import unnamed.ViewCompatHelper;

public class MagroupActivity extends BaseActivity {
    public static final int defaultIndex = 0;
    public SessionStore2 sessionStore;
    public Button submitButton;
    public EditText groupNameInput;
    public EditText groupDescriptionInput;
    public ListView groupListView;
    public ArrayList groups;
    public GroupAdapter groupAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.applyTheme(this);
        setContentView(R.layout.activity_magroup);

        sessionStore = new SessionStore2(getApplicationContext(), 0);
        submitButton = findViewById(R.id.groupSubmitButton);
        groupNameInput = findViewById(R.id.inputGroupName);
        groupDescriptionInput = findViewById(R.id.inputGroupDescription);
        groupListView = findViewById(R.id.listViewGroups);
        // The list starts empty, and the adapter is built over this same list object.
        groups = new ArrayList<>();
        
        GroupAdapter adapter =
                new GroupAdapter(this, 0, groups);
        // The adapter's host is set after construction, before the adapter is attached to the list
        // view.
        adapter.host = this;
        groupAdapter = adapter;
        groupListView.setAdapter(groupAdapter);
        
        // get() performs one read of the whole collection, not a live listener, so later changes
        // arrive only if other code reads again.
        FirebaseFirestore.getInstance()
                .collection("chat_groups")
                .get()
                .addOnCompleteListener(new TaskCompleteHandler(this, 2));

        View mainContent = findViewById(R.id.main);
        CompositeCallbacks listener = 
                new CompositeCallbacks(1);
        // Reads the registry so its holder class is initialised before the listener is set.
        WeakHashMap registry = ViewCompatHelper.viewRegistry;
        InsetsHelper.setOnApplyWindowInsetsListener(mainContent, listener);

        // The click handler is attached last, once every view and the adapter are in place.
        submitButton.setOnClickListener(new ClickHandler(this, 5));
    }
}
