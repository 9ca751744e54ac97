/*
 * Shows the signed-in user's mobile-money withdrawal history in a RecyclerView, whose
 * MultiViewAdapter shares the items list. onCreate binds the views and the adapter and then loads,
 * and onResume loads again, so a request is made at creation and on every resume. loadHistory
 * needs a session token; it sends the token with a limit to the "walletListMobileWithdrawals"
 * cloud function, and a CallbackDispatcher built with mode 12 receives the result.
 */
package tellalin.malipo.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import tellalin.malipo.R;

import unnamed.BaseActivity;
import unnamed.CallbackDispatcher;
import unnamed.CloudRequests;
import unnamed.InsetsPaddingListener;
import unnamed.InsetsUtils;
import unnamed.MultiViewAdapter;
import unnamed.SessionStore2;
import unnamed.ThemeHelper;

public class WithdrawalHistoryActivity extends BaseActivity {
    public final ArrayList items = new ArrayList<>();
    public RecyclerView historyRecycler; public TextView emptyText, summaryText; public MultiViewAdapter adapter; public SessionStore2 sessionStore;
    public static String formatAmount(double value) { return new DecimalFormat("#,##0.##").format(value); }
    @Override public final void onCreate(Bundle b) { super.onCreate(b); ThemeHelper.apply(this); setContentView(R.layout.activity_withdrawal_history); sessionStore=new SessionStore2(getApplicationContext(),0); historyRecycler=findViewById(R.id.recyclerWithdrawalHistory); emptyText=findViewById(R.id.textWithdrawalHistoryEmpty); summaryText=findViewById(R.id.textWithdrawalHistorySummary); historyRecycler.setLayoutManager(new LinearLayoutManager(this)); adapter=new MultiViewAdapter(items); historyRecycler.setAdapter(adapter); InsetsUtils.setOnApplyWindowInsetsListener(findViewById(R.id.main),new InsetsPaddingListener(28)); loadHistory(); }
    @Override public final void onResume() { super.onResume(); loadHistory(); }
    /**
     * Math.max(1, Math.min(100, 100)) always evaluates to 100. If the put throws, the call is
     * still sent, just without a limit. With no token the method returns before the summary text
     * changes.
     */
    public final void loadHistory() { String t=sessionStore.getString("walletSessionToken"); if(TextUtils.isEmpty(t))return; summaryText.setText("Loading secure withdrawal history…"); CallbackDispatcher h=new CallbackDispatcher(this,12); JSONObject p=CloudRequests.buildAuthorizedPayload(t,h); if(p==null)return; try{p.put("limit",Math.max(1,Math.min(100,100)));}catch(JSONException ignored){} CloudRequests.callFunction("walletListMobileWithdrawals",p,h); }

}
