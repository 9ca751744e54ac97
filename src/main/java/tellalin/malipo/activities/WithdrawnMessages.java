/*
 * Lists the documents of the Firestore collection "withdraw_confirmed_messages" in a RecyclerView.
 * onCreate makes a MultiViewAdapter with mode 3 and gives it the messages list. It then fetches
 * the whole collection once, and a TaskCompleteHandler built with mode 6 receives the finished
 * task.
 */
package tellalin.malipo.activities;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;

import tellalin.malipo.R;

import unnamed.BaseActivity;
import unnamed.InsetsPaddingListener;
import unnamed.InsetsUtils;
import unnamed.MultiViewAdapter;
import unnamed.TaskCompleteHandler;
import unnamed.ThemeHelper;

public class WithdrawnMessages extends BaseActivity {
    public static final int messagesDefaultMode = 0;
    public FirebaseFirestore firestore;
    public RecyclerView messagesRecycler;
    public MultiViewAdapter adapter;
    public ArrayList messages;
    @Override public final void onCreate(Bundle b) {
        super.onCreate(b); ThemeHelper.apply(this); setContentView(R.layout.activity_withdrawn_messages);
        // The adapter's items field holds the same list object as messages, so whatever fills
        // messages is what the adapter reads.
        messagesRecycler=findViewById(R.id.recyclerViewMessages); messagesRecycler.setLayoutManager(new LinearLayoutManager(this)); messages=new ArrayList(); MultiViewAdapter messageAdapter=new MultiViewAdapter(3); messageAdapter.items=messages; adapter=messageAdapter; messagesRecycler.setAdapter(messageAdapter);
        firestore=FirebaseFirestore.getInstance(); InsetsUtils.setOnApplyWindowInsetsListener(findViewById(R.id.main),new InsetsPaddingListener(29));
        firestore.collection("withdraw_confirmed_messages").get().addOnCompleteListener(new TaskCompleteHandler(this,6));
    }
}
