/*
 * Builds, in code, an admin screen that lists merchant applications filtered by a status chosen in
 * a spinner. onCreate lays out a title, the status spinner, refresh and settlement buttons, a
 * loading label and a scrollable list container, then calls loadApplications once so a request
 * goes out as soon as the screen opens. loadApplications clears the list, reads the wallet session
 * token from the session store and sends the selected status with a limit of 100 to the
 * "adminListMerchantApplications" function. A callback built on this activity receives the reply.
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

import unnamed.ApiErrorCallback;
import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.ItemSelectionHandler;
import unnamed.MerchantAppsClickListener;
import unnamed.SessionStore2;

public class AdminMerchantApplicationsActivity extends BaseActivity {
 public static final int DEFAULT_CODE = 0;
 /**
  * onCreate assigns all four fields before it calls loadApplications, which dereferences each of
  * them, so that call must stay after the view setup.
  */
 public SessionStore2 sessionStore; public Spinner statusSpinner; public LinearLayout listContainer; public TextView loadingText;
 // Parses the trimmed field text as a long, falling back when it is not a number.
 public static long parseLongOrDefault(EditText input, long fallback){ try{ return Long.parseLong(input.getText().toString().trim()); }catch(Exception ex){ return fallback; } }
 /**
  * The scroll view gets height 0 and weight 1, so it fills whatever space the fixed controls above
  * it leave. The settlements and refresh buttons get the same listener class, with codes 0 and 1.
  */
 @Override public final void onCreate(Bundle b) { super.onCreate(b); sessionStore=new SessionStore2(getApplicationContext(), 0); LinearLayout root=new LinearLayout(this); root.setOrientation(LinearLayout.VERTICAL); root.setPadding(dpToPx(18),dpToPx(25),dpToPx(18),dpToPx(18)); TextView title=new TextView(this); title.setText("MERCHANT APPLICATIONS"); title.setTextSize(24); title.setTypeface(null, android.graphics.Typeface.BOLD); root.addView(title); statusSpinner=new Spinner(this); statusSpinner.setAdapter(new ArrayAdapter<>(this,android.R.layout.simple_spinner_dropdown_item,new String[]{"PENDING_REVIEW","APPROVED","REJECTED","ALL"})); root.addView(statusSpinner); Button refresh=new Button(this); refresh.setText("REFRESH APPLICATIONS"); root.addView(refresh); Button settlements=new Button(this); settlements.setText("MERCHANT SETTLEMENT REQUESTS"); root.addView(settlements); settlements.setOnClickListener(new MerchantAppsClickListener(this, 0)); loadingText=new TextView(this); root.addView(loadingText); ScrollView scroll=new ScrollView(this); listContainer=new LinearLayout(this); listContainer.setOrientation(LinearLayout.VERTICAL); scroll.addView(listContainer); root.addView(scroll,new LinearLayout.LayoutParams(-1,0,1)); refresh.setOnClickListener(new MerchantAppsClickListener(this, 1)); statusSpinner.setOnItemSelectedListener(new ItemSelectionHandler(this, 0)); setContentView(root); loadApplications(); }
 /**
  * If buildSessionRequest returns null, nothing is sent and "Loading..." stays on screen. The
  * status is the spinner label sent as is, so choosing "ALL" sends the literal string "ALL". A
  * JSONException from put is swallowed and the request still goes out.
  */
 public final void loadApplications(){ listContainer.removeAllViews(); loadingText.setText("Loading..."); String token=sessionStore.getString("walletSessionToken"); String status=String.valueOf(statusSpinner.getSelectedItem()); ApiErrorCallback cb=new ApiErrorCallback(this, 0); JSONObject body=ApiClient.buildSessionRequest(token,cb); if(body==null)return; try{body.put("status",status); body.put("limit",100);}catch(JSONException ex){} ApiClient.invokeFunction("adminListMerchantApplications", body, cb); }
 public final EditText createInput(String hint, String value){ EditText input=new EditText(this); input.setHint(hint); input.setText(value); input.setInputType(InputType.TYPE_CLASS_TEXT); return input; }
 /**
  * Converts dp to whole pixels with Math.round, so at density 2.75 an 18 dp padding becomes
  * round(49.5) = 50 px.
  */
 public final int dpToPx(int dp){ return Math.round(dp*getResources().getDisplayMetrics().density); } }
