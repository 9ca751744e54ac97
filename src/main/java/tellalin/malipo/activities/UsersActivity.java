/*
 * Shows the documents of the "all_users" Firestore collection in a vertical list. onCreate builds
 * the list and adapter, hides the list behind a progress bar, and starts one asynchronous query
 * whose success and failure listeners receive this activity. The users list and the adapter share
 * one instance, so anything added to users shows once the adapter is notified.
 */
package tellalin.malipo.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;

import tellalin.malipo.R;

import unnamed.BaseActivity;
import unnamed.ErrorListener2;
import unnamed.ErrorReporter;
import unnamed.MultiViewAdapter;
import unnamed.SuccessDispatcher;
import unnamed.ThemeHelper;
import unnamed.ViewCompatHelper;

public class UsersActivity extends BaseActivity {

    public RecyclerView usersRecycler;
    /**
     * Raw list shared with usersAdapter.items; it starts empty, and onCreate adds nothing to it.
     */
    public ArrayList users;
    public MultiViewAdapter usersAdapter;
    public FirebaseFirestore firestore;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.apply(this);
        setContentView(R.layout.activity_users);

        usersRecycler = findViewById(R.id.recycler_view_users);
        progressBar = findViewById(R.id.progress_bar);

        // Set up RecyclerView
        usersRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        users = new ArrayList<>();
        usersAdapter = new MultiViewAdapter(2);
        // The same instance is assigned, not a copy, so this field and the adapter always point at
        // one list.
        usersAdapter.items = users;
        usersRecycler.setAdapter(usersAdapter);

        // Initialize FirebaseFirestore
        firestore = FirebaseFirestore.getInstance();

        // Fetch user data
        progressBar.setVisibility(View.VISIBLE);
        // The list stays hidden and the progress bar visible after onCreate returns; nothing in
        // this class switches them back.
        usersRecycler.setVisibility(View.GONE);
        // The query runs asynchronously, so onCreate finishes before any user document arrives.
        firestore.collection("all_users").get()
                .addOnSuccessListener(new SuccessDispatcher(this, 14))
                .addOnFailureListener(new ErrorListener2(this, 17));

        // Apply window insets for system bars
        View mainView = findViewById(R.id.main);
        ErrorReporter listener = new ErrorReporter(18);
        ViewCompatHelper.setOnApplyWindowInsetsListener(mainView, listener);
    }
}
