/*
 * Builds, in code, a scrollable admin console for risk operations. It has text fields for a user
 * identifier, an alert or review ID, notes and three numeric limits, then seven rows of paired
 * buttons and a selectable result label. Each of the fourteen buttons gets an
 * AdminRiskClickListener built on this activity with its own code, from 0 to 13. The session token
 * is read once in onCreate from the "chatAppPreference" shared preferences and kept in
 * sessionToken. submitReviewAction later uses it, together with the alert field and notes, to call
 * "adminReviewTransaction".
 */
package tellalin.malipo.activities;

import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONObject;

import unnamed.AdminRiskClickListener;
import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.MathUtil;
import unnamed.ResultCallback;

public class AdminOperationsRiskActivity extends BaseActivity {
 /**
  * The input fields and resultView are created in onCreate. sessionToken is null when no token is
  * stored, because getString is given null as its default.
  */
 public EditText userIdInput, alertIdInput, notesInput, maxPerTransactionInput, dailyMaxInput, monthlyMaxInput; public TextView resultView; public String sessionToken;
 // Parses the trimmed field text as a long, or 0 when it is not a number.
 public static long parseLongOrZero(EditText input){ try{ return Long.parseLong(input.getText().toString().trim()); }catch(Exception error){ return 0L; } }
 /**
  * The padding values are raw pixels rather than dp, so their size on screen changes with display
  * density. TYPE_CLASS_NUMBER without extra flags accepts digits only, so the three limit fields
  * cannot take a sign or a decimal point. The button codes are not in row order: for example, the
  * first row pairs code 0 with code 9.
  */
 @Override public final void onCreate(Bundle savedInstanceState){super.onCreate(savedInstanceState); sessionToken=getApplicationContext().getSharedPreferences("chatAppPreference",0).getString("walletSessionToken",null); ScrollView scroll=new ScrollView(this); LinearLayout root=new LinearLayout(this); root.setOrientation(LinearLayout.VERTICAL); root.setPadding(28,36,28,60); scroll.addView(root); root.addView(label(24,"OPERATIONS & RISK MANAGEMENT 2.0")); root.addView(label(14,"Monitor-only risk controls protect the verified transaction engine while giving administrators full visibility.")); userIdInput=new EditText(this); userIdInput.setHint("User ID, TELLALIN number, phone, email or Merchant ID"); root.addView(userIdInput); alertIdInput=new EditText(this); alertIdInput.setHint("Alert / dispute / review ID"); root.addView(alertIdInput); notesInput=new EditText(this); notesInput.setHint("Administrative reason / notes"); root.addView(notesInput); maxPerTransactionInput=new EditText(this); maxPerTransactionInput.setHint("Per transaction maximum / amount"); maxPerTransactionInput.setInputType(InputType.TYPE_CLASS_NUMBER); dailyMaxInput=new EditText(this); dailyMaxInput.setHint("Daily maximum"); dailyMaxInput.setInputType(InputType.TYPE_CLASS_NUMBER); monthlyMaxInput=new EditText(this); monthlyMaxInput.setHint("Monthly maximum"); monthlyMaxInput.setInputType(InputType.TYPE_CLASS_NUMBER); root.addView(maxPerTransactionInput); root.addView(dailyMaxInput); root.addView(monthlyMaxInput); addButtonRow(root,"FINANCIAL DASHBOARD",new AdminRiskClickListener(this, 0),"RECONCILIATION",new AdminRiskClickListener(this, 9)); addButtonRow(root,"LOOKUP RISK PROFILE",new AdminRiskClickListener(this, 10),"SET HIGH RISK",new AdminRiskClickListener(this, 11)); addButtonRow(root,"SET LIMITS",new AdminRiskClickListener(this, 12),"RISK ALERTS",new AdminRiskClickListener(this, 13)); addButtonRow(root,"ACKNOWLEDGE ALERT",new AdminRiskClickListener(this, 1),"DISPUTE CENTER",new AdminRiskClickListener(this, 2)); addButtonRow(root,"OPEN DISPUTE CENTER",new AdminRiskClickListener(this, 3),"MANUAL REVIEWS",new AdminRiskClickListener(this, 4)); addButtonRow(root,"APPROVE REVIEW",new AdminRiskClickListener(this, 5),"REJECT REVIEW",new AdminRiskClickListener(this, 6)); addButtonRow(root,"IMMUTABLE AUDIT TRAIL",new AdminRiskClickListener(this, 7),"EXPORT CSV",new AdminRiskClickListener(this, 8)); resultView=label(13,"Results will appear here."); resultView.setTextIsSelectable(true); root.addView(resultView); setContentView(scroll); }
 /**
  * Both buttons get width 0 and weight 1, so they split the row equally; -2 is WRAP_CONTENT for
  * the height. The left label and listener go to the left button, the right ones to the right.
  */
 public final void addButtonRow(LinearLayout root,String a,android.view.View.OnClickListener ac,String b,android.view.View.OnClickListener bc){ LinearLayout row=new LinearLayout(this); row.setOrientation(LinearLayout.HORIZONTAL); Button left=new Button(this); Button right=new Button(this); left.setText(a); right.setText(b); left.setOnClickListener(ac); right.setOnClickListener(bc); row.addView(left,new LinearLayout.LayoutParams(0,-2,1f)); row.addView(right,new LinearLayout.LayoutParams(0,-2,1f)); root.addView(row); }
 /**
  * The alert/dispute/review field is sent as "reviewId". The same notes text goes under both
  * "adminNotes" and "reason". The action string is passed through unchanged. If building the JSON
  * fails, the callback shows an error and nothing is sent. A null payload returns without a
  * request.
  */
 public final void submitReviewAction(final String action){ final String sessionToken2=sessionToken; final String reviewId=MathUtil.textOf(alertIdInput); final String notes=MathUtil.textOf(notesInput); final ResultCallback resultCallback=new ResultCallback(this, 0); final JSONObject payload=ApiClient.buildSessionRequest(sessionToken2,resultCallback); if(payload==null) return; try{ payload.put("reviewId",reviewId); payload.put("action",action); payload.put("adminNotes",notes); payload.put("reason",notes); }catch(Exception error){ resultCallback.showError("Could not prepare review action."); return; } ApiClient.invokeFunction("adminReviewTransaction",payload,resultCallback); }
 /**
  * The size is in sp. The 10 px top and bottom padding keeps stacked labels apart.
  */
 public final TextView label(int size,String text){TextView t=new TextView(this); t.setText(text); t.setTextSize(size); t.setPadding(0,10,0,10); return t;}
}
