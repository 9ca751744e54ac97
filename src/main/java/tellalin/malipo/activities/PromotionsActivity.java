/*
 * Shows a ranked list of up to 50 UserPurchaseStatistics documents from Firestore, highest
 * totalPurchases first, in a RecyclerView. The adapter is built on the activity's list. A
 * TaskCompleteHandler built with this activity and code 3 receives the query result. The query
 * runs in onCreate and again on every onResume.
 */
package tellalin.malipo.activities;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

import java.util.ArrayList;

import tellalin.malipo.R;

import unnamed.BaseActivity;
import unnamed.CompositeCallbacks;
import unnamed.MultiTypeAdapter;
import unnamed.TaskCompleteHandler;
import unnamed.ThemeHelper;
import unnamed.ViewCompatHelper;

public class PromotionsActivity extends BaseActivity {

    public static final int DEFAULT_STATE = 0;

    public RecyclerView recyclerView;
    public MultiTypeAdapter adapter;

    /**
     * Passed to MultiTypeAdapter in onCreate. Being final, the reference handed over never
     * changes.
     */
    public final ArrayList<Object> list = new ArrayList<>();
    public TextView promo_one;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.apply(this);
        setContentView(R.layout.activity_promotions);

        recyclerView = findViewById(R.id.recycler_top_users);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new MultiTypeAdapter(list);
        recyclerView.setAdapter(adapter);

        promo_one = findViewById(R.id.promo_one);

        // onResume follows onCreate, so a first launch sends this query twice.
        loadTopUsers();

        View main = findViewById(R.id.main);

        ViewCompatHelper.setOnApplyWindowInsetsListener(main, new CompositeCallbacks(23));

        // OR-ing keeps the existing paint flags and adds the underline.
        promo_one.setPaintFlags(promo_one.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadTopUsers();
    }

    @Override
    public final void onDestroy() {
        // Releases the views before super.onDestroy. The null check covers a destroy that happens
        // before onCreate assigned the adapter.
        if (adapter != null) adapter.releaseViews();
        super.onDestroy();
    }

    /**
     * Firestore leaves documents without a totalPurchases field out of an orderBy query, so those
     * users never appear in the ranking.
     */
    public final void loadTopUsers() {
        Query query = FirebaseFirestore.getInstance()
                .collection("UserPurchaseStatistics")
                .orderBy("totalPurchases", Query.Direction.DESCENDING);
        query
                .limit(50L)
                .get()
                .addOnCompleteListener(new TaskCompleteHandler(this, 3));
    }

}
