/*
 * Shows the "customer_messages" Firestore collection in a vertical RecyclerView. The activity and
 * its MultiViewAdapter share one ArrayList, which starts empty. A one-time get on the collection
 * completes into TaskCompleteHandler, given this activity and the code 0, which handles the
 * result.
 */
package tellalin.malipo.activities;

import android.os.Bundle;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;

import tellalin.malipo.R;

import unnamed.BaseActivity;
import unnamed.MultiViewAdapter;
import unnamed.TaskCompleteHandler;
import unnamed.ThemeHelper;

public class CustomerMessagesActivity extends BaseActivity {

    public static final int messagesDefaultMode = 0;

    public FirebaseFirestore firestore;
    public RecyclerView recyclerView;

    public MultiViewAdapter messagesAdapter;

    public ArrayList<Object> messages;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.applyTheme(CustomerMessagesActivity.this);
        // applyTheme runs before setContentView, so whatever it changes is in place when the
        // layout inflates.
        setContentView(R.layout.activity_customer_messages);

        recyclerView = findViewById(R.id.recyclerViewMessages);
        recyclerView.setLayoutManager(new LinearLayoutManager(CustomerMessagesActivity.this, LinearLayoutManager.VERTICAL, false));

        messages = new ArrayList<>();

        messagesAdapter = new MultiViewAdapter(0);
        // The adapter gets the activity's own list object rather than a copy, so later changes to
        // messages are what it reads.
        messagesAdapter.items = messages;

        recyclerView.setAdapter(messagesAdapter);

        firestore = FirebaseFirestore.getInstance();

        View main = findViewById(R.id.main);
        // Pad the root view by the system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(main,
                (el, insets) -> {
                    Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    el.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                    return insets;
                });

        // A single get rather than a live listener, so documents added to the collection later
        // appear only when the activity is created again.
        firestore.collection("customer_messages")
                .get()
                .addOnCompleteListener(new TaskCompleteHandler(this, 0));
    }
}
