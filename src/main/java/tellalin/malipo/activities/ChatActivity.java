/*
 * Shows a chat screen whose message stream comes from the Firestore "messages" collection, ordered
 * by timestamp. onCreate builds a vertical RecyclerView with an adapter, shows a loading dialog
 * that cannot be cancelled, and wires the send button. It then registers a ChatListener bound to
 * this activity as the snapshot listener, running on a shared executor. The returned registration
 * is kept in a field so that onDestroy can detach it.
 */
package tellalin.malipo.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import tellalin.malipo.R;

import unnamed.Logger3;
import unnamed.ChatListener;
import unnamed.BaseActivity;
import unnamed.MultiTypeAdapter;
import unnamed.ThemeHelper;
import unnamed.DiffUtils;
import unnamed.ClickHandler;
import unnamed.ViewCompatHelper;
import unnamed.SessionStore2;
import unnamed.ListenerOptions;
import unnamed.ExecutorProvider;

public class ChatActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;

    public SessionStore2 session;
    public RecyclerView messageList;
    public EditText messageInput;
    public Button sendButton;
    public MultiTypeAdapter messageAdapter;
    public ArrayList messages;
    public FirebaseFirestore firestore;
    public ProgressDialog loadingDialog;
    public ListenerRegistration messagesRegistration;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ThemeHelper.apply(this);

        setContentView(R.layout.activity_chat);

        session = new SessionStore2(this, 0);
        messageList = findViewById(R.id.recycler_chat);
        messageInput = findViewById(R.id.edit_text_message);
        sendButton = findViewById(R.id.button_send_message);
        messages = new ArrayList();
        // The adapter gets this activity as host and its own empty item list before it is
        // attached; that list is separate from the activity's messages list.
        MultiTypeAdapter adapter = new MultiTypeAdapter(0);
        adapter.host = this;
        adapter.items = new ArrayList();
        messageAdapter = adapter;
        messageList.setLayoutManager(new LinearLayoutManager(1));
        messageList.setAdapter(this.messageAdapter);
        FirebaseAuth.getInstance();
        this.firestore = FirebaseFirestore.getInstance();
        this.session.get("userId");
        // The dialog ignores back presses and outside touches, so it stays visible until code
        // explicitly dismisses it.
        this.loadingDialog = new ProgressDialog(this);
        this.loadingDialog.setMessage("Loading messages...");
        this.loadingDialog.setCancelable(false);
        this.loadingDialog.show();
        ViewCompatHelper.setInsetsListener(findViewById(R.id.main), new Logger3(4));
        this.sendButton.setOnClickListener(new ClickHandler(this, 4));
        // Ascending timestamp order puts the oldest message first in every snapshot.
        Query query = this.firestore.collection("messages").orderBy("timestamp", Query.Direction.ASCENDING);
        ChatListener listener = new ChatListener(this);
        Executor executor = ExecutorProvider.defaultExecutor;
        // The shared executor is checked for null before it is handed to the snapshot
        // registration.
        DiffUtils.checkNotNull(executor, "Provided executor must not be null.");
        // All three flags are off, so metadata-only changes to documents or to the query are not
        // requested, and the first event does not wait for a server sync.
        ListenerOptions options = new ListenerOptions();
        options.includeDocumentMetadataChanges = false;
        options.includeQueryMetadataChanges = false;
        options.waitForSyncWhenOnline = false;
        // Each snapshot is passed to the listener on the executor until the registration is
        // removed in onDestroy.
        messagesRegistration = query.addSnapshotListener(executor, options, listener);
    }

    @Override
    public final void onDestroy() {
        // The listener stops with the screen, so no snapshot reaches a destroyed activity.
        if (messagesRegistration != null) messagesRegistration.remove();
        super.onDestroy();
    }

}
