/*
 * Builds, in code, an admin screen for reviewing merchant settlement requests filtered by status.
 * onCreate lays out a title, a five-option status spinner, a refresh button, a status label and a
 * scrollable list container. It attaches listeners to the refresh button and the spinner but never
 * calls loadRequests itself. loadRequests clears the list and sends the selected status to
 * "adminListSettlementRequests", with a SettlementsCallback to receive the reply. showActionDialog
 * asks for a note or provider reference and, on confirm, passes the request ID, action and input
 * field to a DialogClickListener.
 */
package tellalin.malipo.activities;

import android.os.Bundle;
import android.text.InputType;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdminClickListener;
import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.DialogBuilder;
import unnamed.DialogClickListener;
import unnamed.ItemSelectionHandler;
import unnamed.SessionStore2;
import unnamed.SettlementsCallback;

public class AdminSettlementRequestsActivity extends BaseActivity {
 public static final int DEFAULT_CODE = 0;
 public SessionStore2 sessionStore; public Spinner statusSpinner; public LinearLayout listContainer; public TextView statusText;
 /**
  * The scroll view gets height 0 and weight 1, so the list takes the space left below the fixed
  * controls.
  */
 @Override public final void onCreate(Bundle savedInstanceState){super.onCreate(savedInstanceState); sessionStore=new SessionStore2(getApplicationContext(), 0); LinearLayout root=new LinearLayout(this); root.setOrientation(LinearLayout.VERTICAL); root.setPadding(dpToPx(18),dpToPx(24),dpToPx(18),dpToPx(20)); TextView title=new TextView(this); title.setText("MERCHANT SETTLEMENT REVIEW"); title.setTextSize(24); title.setTypeface(null, android.graphics.Typeface.BOLD); root.addView(title); statusSpinner=new Spinner(this); statusSpinner.setAdapter(new ArrayAdapter<>(this,android.R.layout.simple_spinner_dropdown_item,new String[]{"PENDING_REVIEW","APPROVED","PAID","REJECTED","ALL"})); root.addView(statusSpinner); Button refresh=new Button(this); refresh.setText("REFRESH"); root.addView(refresh); statusText=new TextView(this); root.addView(statusText); ScrollView scroll=new ScrollView(this); listContainer=new LinearLayout(this); listContainer.setOrientation(LinearLayout.VERTICAL); scroll.addView(listContainer); root.addView(scroll,new LinearLayout.LayoutParams(-1,0,1)); refresh.setOnClickListener(new AdminClickListener(this, 2)); statusSpinner.setOnItemSelectedListener(new ItemSelectionHandler(this, 1)); setContentView(root); }
 /**
  * A null request body stops the call with the list already cleared. The spinner label, such as
  * "PAID", is sent as the raw status, and a JSONException on put is swallowed.
  */
 public final void loadRequests(){ listContainer.removeAllViews(); String token=sessionStore.getString("walletSessionToken"); String status=String.valueOf(statusSpinner.getSelectedItem()); SettlementsCallback cb=new SettlementsCallback(this, 0); JSONObject body=ApiClient.buildSessionRequest(token,cb); if(body==null) return; try{body.put("status",status);}catch(JSONException ignored){} ApiClient.invokeFunction("adminListSettlementRequests", body, cb); }
 /**
  * The hint depends on the action: "MARK_PAID" asks for a provider reference, and every other
  * action asks for review notes.
  */
 public final void showActionDialog(String requestId,String action){ EditText input=new EditText(this); input.setHint(action.equals("MARK_PAID")?"Provider reference":"Review notes"); input.setInputType(InputType.TYPE_CLASS_TEXT);
  // The title swaps underscores for spaces, so "MARK_PAID" appears as "MARK PAID". The EditText
  // itself is handed to the confirm listener rather than its text, which is empty when the dialog
  // opens.
  DialogBuilder builder=new DialogBuilder(this).setTitle(action.replace('_',' ')).setView(input); builder.setNegativeButton("CANCEL",null); builder.setPositiveButton("CONFIRM",new DialogClickListener(this,requestId,action,input,0)); builder.show(); }
 /**
  * Rounds dp to pixels, so 24 dp at density 1.5 gives 36 px.
  */
 public final int dpToPx(int dp){return Math.round(dp*getResources().getDisplayMetrics().density);}
}
