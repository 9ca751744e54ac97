/*
 * Routes the outcome of a server request back to the screen that sent it. Many call sites share
 * this one class, and each picks an integer mode that fixes how target and payload are cast and
 * what each outcome does. onSuccess mostly reads the response's "data" object and updates views
 * and fields on the target. onError restores controls, clears loading or busy flags and shows the
 * message. A mode must always be built with the same types for target and payload, or the casts
 * throw ClassCastException; modes 0 to 22 have their own branches and any other value falls to the
 * wallet-PIN default.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.LinkedHashMap;

import tellalin.malipo.activities.CreatorChannelActivity;
import tellalin.malipo.activities.CreatorMarketManageActivity;
import tellalin.malipo.activities.EducationOwnerManageActivity;
import tellalin.malipo.activities.EducationVideoFeedActivity;
import tellalin.malipo.activities.EducationalSellPdfActivity;
import tellalin.malipo.activities.GeneralVideoFeedActivity;
import tellalin.malipo.activities.GeneralVideoUploadActivity;
import tellalin.malipo.activities.LiveCheckoutActivity;
import tellalin.malipo.activities.MarketplaceProductActivity;
import tellalin.malipo.activities.MerchantPaymentLinksActivity;
import tellalin.malipo.activities.MessagesActivity;
import tellalin.malipo.activities.NotificationActivity;
import tellalin.malipo.activities.ProfileActivity;
import tellalin.malipo.activities.RadioEditActivity;
import tellalin.malipo.activities.RadioPlayerActivity;
import tellalin.malipo.activities.SecureVoucherShopActivity;
import tellalin.malipo.activities.SecureWalletTransferActivity;
import tellalin.malipo.activities.SignUpActivity;
import tellalin.malipo.activities.TPayAgentActivity;
import tellalin.malipo.activities.TPayAgentAdminActivity;
import tellalin.malipo.activities.WalletPinActivity;

/**
 * Response callback shared by several screens; the handling is selected by {@code mode}.
 */
public final class ResponseDispatcher implements ResponseCallback
{
    /**
     * Selects the branch in both onSuccess and onError. Any value outside 0 to 22 reaches the
     * default branches, which expect an Activity target and a PinCallback payload on success.
     */
    public final int mode;
    /**
     * Usually the screen or view whose state changes, but not always: in mode 2 it is a Button
     * that onError re-enables, while the screen travels in payload.
     */
    public final Object target;
    /**
     * Per-mode context whose type the mode fixes: a dialog to dismiss, a cached JSON item, a
     * search query or digit string used to drop stale replies, a one-element boolean array, a Uri,
     * a placeholder view, or null.
     */
    public final Object payload;

    /**
     * Arguments come in mode, target, payload order; the second constructor takes the same three
     * in reverse order.
     */
    public ResponseDispatcher(int mode, Object target, Object payload)
    {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onSuccess(org.json.JSONObject response)
    {
        // Each case casts target and payload to the types its mode was created with.
        switch (mode) {
        case 0:
        {
                // A missing data object counts as not following, so the button shows the follow
                // label.
                org.json.JSONObject data=response.optJSONObject("data");
                // The one-element array is shared with the caller, which can read the new
                // following state after this callback runs.
                final boolean[] following=(boolean[])payload;
                following[0]=data!=null&&data.optBoolean("following");
                ((android.widget.Button)target).setText(following[0]?"✓ FOLLOWING":"+ FOLLOW");
            
        }
        break;
        case 1:
        {
                CreatorChannelActivity self=(CreatorChannelActivity)target;
                self.loadingView.setVisibility(View.GONE);
                android.widget.Toast.makeText(self,"Content deleted",android.widget.Toast.LENGTH_LONG).show();
                // The deleted id comes from payload and is removed from the local list before the
                // reload, so the old entry is not kept.
                self.contentIds.remove((String)payload);self.loadContent(true);
            
        }
        break;
        case 2:
        {
                // In this mode the screen travels in payload, not target; target holds the button
                // that onError re-enables.
                CreatorMarketManageActivity self=(CreatorMarketManageActivity)payload;
                android.widget.Toast.makeText(self,"Prediction result published",
                        android.widget.Toast.LENGTH_SHORT).show();
                self.loadCheckouts();
            
        }
        break;
        case 3:
        {
                EducationCommentsView self=(EducationCommentsView)target;
                // After a successful post, every piece of draft state is reset: input text, cached
                // comments, reply target, draft text and media type, so the next comment starts
                // empty.
                self.inputField.setText("");
                self.commentCache.clear();
                self.replyToId="";
                self.draftText="";
                self.draftMediaType="";
                if(self.commentCountView!=null){self.commentCountView.setText("");self.commentCountView.setVisibility(View.GONE);}
                // Sending is switched off only after the media is cleared, and loadComments runs
                // last so the list is fetched into the emptied cache.
                self.postCallback=null;self.clearMedia();self.setSending(false);self.loadComments();
            
        }
        break;
        case 4:
        {
                ((android.app.AlertDialog)payload).dismiss();
                // Success closes the edit dialog; on error the same dialog stays open with its
                // positive button re-enabled for a retry.
                EducationOwnerManageActivity self=(EducationOwnerManageActivity)target;
                self.showToast("Educational content updated");self.loadOwnedContent();
            
        }
        break;
        case 5:
        {
                EducationVideoFeedActivity self=(EducationVideoFeedActivity)target;
                org.json.JSONObject data=response.optJSONObject("data");
                org.json.JSONObject item=(org.json.JSONObject)payload;
                // Prefers the server's count and falls back to the local count plus one. Example:
                // the item holds 4 and data lacks shareCount, giving 5; data with shareCount 9
                // gives 9; no data at all also gives 5.
                long shares=data==null?item.optLong("shareCount",0)+1:
                    data.optLong("shareCount",item.optLong("shareCount",0)+1);
                // Writes the count back into the cached feed item so later views of it show the
                // new value; any exception from put is swallowed so the on-screen update below
                // still runs.
                try{item.put("shareCount",shares);}catch(Exception ignored){}
                // Only the holder now on screen is refreshed, matched by pageId, so a reply for a
                // video the user has scrolled past changes only the cached item.
                if(self.currentHolder!=null&&self.currentHolder.videoJson!=null&&item.optString("pageId").equals(self.currentHolder.getPageId())){self.currentHolder.shareCount=shares;self.currentHolder.updateCounts();}
            
        }
        break;
        case 6:
        {
                EducationalSellPdfActivity self=(EducationalSellPdfActivity)target;
                org.json.JSONObject data=response.optJSONObject("data");
                // With no data object all three strings are empty, which sends control to the
                // error branch below.
                String pageId=data==null?"":data.optString("pageId");
                String video=data==null?"":data.optString("uploadPath");
                String thumb=data==null?"":data.optString("thumbnailUploadPath");
                // Only the page id and video upload path are required here; an empty thumbnail
                // path still proceeds, unlike mode 9, which requires all three.
                if(pageId.isEmpty()||video.isEmpty())self.setBusy("Could not prepare upload path.",false);
                else {
                    // The payload string is handed unchanged to both listeners together with the
                    // page id and thumbnail path.
                    final String original=(String)payload;String storagePage=pageId;String thumbPath=thumb;
                    self.setBusy("Uploading educational content securely…",true);
                    // The upload metadata carries the MIME type of the file the user picked.
                    RequestBuilder builder=new RequestBuilder(22,false);builder.setContentType(self.selectedFileMimeType);Request2 request=builder.build();
                    // Starts uploading the picked file to the server-issued path under the storage
                    // root; the returned task reports through the listeners attached next.
                    DownloadTask task=DownloadManager2.getInstance().root().child(video).upload(self.selectedFileUri,request);
                    // The trailing numbers passed to these shared listener classes select the
                    // screen-specific behaviour inside them.
                    task.progressListeners.add(null,null,new ProgressCallback(self,0));
                    task.successListeners.add(null,null,new UploadCompleteListener(self,original,storagePage,thumbPath,1));
                    task.addListener(new PublishCallback(self,original,storagePage,1));
                }
            
        }
        break;
        case 7:
        {
                // Same reset as mode 3, for the general comments section: input, mentions, reply
                // target and media are cleared before the reload.
                CommentsSection self=(CommentsSection)target;
                ((EditText)self.inputField).setText("");
                ((LinkedHashMap)self.mentions).clear();
                self.parentCommentId="";
                self.replyAuthorName="";
                self.draftMediaType="";
                if(self.statusView!=null){((TextView)self.statusView).setText("");((TextView)self.statusView).setVisibility(View.GONE);}
                // storageRef is cleared on both success and error, so no media reference carries
                // over to the next post.
                self.storageRef=null;self.reset();self.setSending(false);self.loadComments();
            
        }
        break;
        case 8:
        {
                GeneralVideoFeedActivity self=(GeneralVideoFeedActivity)target;
                org.json.JSONObject data=response.optJSONObject("data");
                org.json.JSONObject item=(org.json.JSONObject)payload;
                // Same count rule as mode 5: server value first, otherwise local count plus one.
                long shares=data==null?item.optLong("shareCount",0)+1:
                    data.optLong("shareCount",item.optLong("shareCount",0)+1);
                try{item.put("shareCount",shares);}catch(Exception ignored){}
                if(self.activeVideo!=null&&self.activeVideo.feedItem!=null&&item.optString("pageId").equals(self.activeVideo.getPageId())){self.activeVideo.shareCount=shares;self.activeVideo.updateActionButtons();}
            
        }
        break;
        case 9:
        {
                GeneralVideoUploadActivity self=(GeneralVideoUploadActivity)target;
                org.json.JSONObject data=response.optJSONObject("data");
                String pageId=data==null?"":data.optString("pageId");
                String video=data==null?"":data.optString("uploadPath");
                String thumb=data==null?"":data.optString("thumbnailUploadPath");
                // Unlike mode 6, an empty thumbnail upload path also aborts here.
                if(pageId.isEmpty()||video.isEmpty()||thumb.isEmpty())self.setStatus("Could not prepare upload.",false);
                else {
                    final String original=(String)payload;String storagePage=pageId;String thumbPath=thumb;
                    // The status starts at 0% before any progress is reported by the listener
                    // registered below.
                    self.statusText.setText("Uploading video… 0%");
                    RequestBuilder builder=new RequestBuilder(22,false);builder.setContentType(self.uploadContentType);Request2 request=builder.build();
                    DownloadTask task=DownloadManager2.getInstance().root().child(video).upload(self.uploadVideoUri,request);
                    task.progressListeners.add(null,null,new ProgressCallback(self,1));
                    task.successListeners.add(null,null,new UploadCompleteListener(self,original,storagePage,thumbPath,3));
                    task.addListener(new UploadCallback(self,original,storagePage,1));
                }
            
        }
        break;
        case 10:
        {
                LiveCheckoutActivity self=(LiveCheckoutActivity)target;
                // The ready dialog opens with the payload string; onError opens the same dialog
                // with a warning, because the checkout itself exists either way.
                self.setBusy("LIVE server ready.",false);self.showReadyDialog((String)payload);
            
        }
        break;
        case 11:
        {
                ((AlertDialog2)payload).dismiss();
                LiveFeedOverlay self=(LiveFeedOverlay)target;
                // After payment the banner appears and the pay button becomes a disabled check
                // mark, so it cannot be pressed twice.
                self.endedBanner.setText("Payment completed • Opening LIVE");self.endedBanner.setVisibility(View.VISIBLE);
                self.payButton.setText("✓");self.payButton.setEnabled(false);
                // The refresh is posted 250 ms later on the main handler rather than run inline.
                self.mainHandler.postDelayed(new DelayedRefresh(this,16),250L);
            
        }
        break;
        case 12:
        {
                MarketplaceProductActivity self=(MarketplaceProductActivity)target;
                // The loading flag is cleared and the placeholder view from payload is removed on
                // both success and error.
                self.reviewsLoading=false;self.reviewsContainer.removeView((TextView)payload);
                org.json.JSONObject data=response.optJSONObject("data");
                org.json.JSONArray items=data==null?null:data.optJSONArray("items");
                // The empty-state text is shown only for the first page, recognised by a zero
                // cursor; an empty later page takes the else branch and just updates the cursor
                // and end state.
                if((items==null||items.length()==0)&&self.reviewCursorMs==0L){
                    self.reviewsContainer.addView(self.makeText(14,0xFF64748B,"No reviews yet. Be the first verified buyer to review this product after completing an order.",false));
                    self.hasMoreReviews=false;
                }else{
                    if(items!=null) for(int i=0;i<items.length();i++){
                        org.json.JSONObject r=items.optJSONObject(i); if(r==null)continue;
                        LinearLayout card=new LinearLayout(self);card.setOrientation(LinearLayout.VERTICAL);card.setPadding(self.dp(14),self.dp(12),self.dp(14),self.dp(12));
                        GradientDrawable g=new GradientDrawable();g.setColor(Color.WHITE);g.setCornerRadius(self.dp(16));g.setStroke(self.dp(1),0xFFE2E8F0);card.setBackground(g);
                        // Clamps the rating to 1..5, with a missing rating counted as 5. Example:
                        // 7 becomes 5, 0 becomes 1, and 3 gives ★★★☆☆.
                        int rating=Math.max(1,Math.min(5,r.optInt("rating",5)));StringBuilder stars=new StringBuilder();for(int s=0;s<5;s++)stars.append(s<rating?'★':'☆');
                        // The header begins with the reviewer name or a default, and the age label
                        // is appended after it below.
                        StringBuilder header=new StringBuilder();JsonText.appendOptString(r,"reviewerName","Verified buyer",header,"   ");
                        // A zero or missing timestamp reads "recently"; a timestamp in the future
                        // clamps to an age of 1 second.
                        long t=r.optLong("createdAtMs",0L); String when;
                        // Age in seconds, reduced step by step to minutes, hours, days, months and years
                        if(t<=0L)when="recently";
                        else{long age=Math.max(1L,(System.currentTimeMillis()-t)/1000L);
                            // Example: 90,000 seconds is 1,500 minutes, then 25 hours, then 1 day,
                            // labelled with "d"; 400 days become 13 months, which is at least 12,
                            // so the label is 13/12 = 1 with "y".
                            if(age<60L)when=LabelFormatter.withSuffix("s",age);
                            else{age/=60L;if(age<60L)when=LabelFormatter.withSuffix("m",age);
                            else{age/=60L;if(age<24L)when=LabelFormatter.withSuffix("h",age);
                            else{age/=24L;if(age<30L)when=LabelFormatter.withSuffix("d",age);
                            else{age/=30L;if(age>=12L)when=TextFormat.appendAndGet(new StringBuilder(),Math.max(1L,age/12L),"y");else when=LabelFormatter.withSuffix("mo",age);}}}}}
                        card.addView(self.makeText(14,0xFF0F172A,header.append(when).toString(),true));
                        card.addView(self.makeText(17,0xFFFFA000,stars.toString(),true));
                        // Text is trimmed, and a blank review shows a fixed purchase-rating line
                        // instead.
                        String text=r.optString("review","").trim();if(text.isEmpty())text="Verified purchase rating";
                        card.addView(self.makeText(14,0xFF334155,text,false));
                        LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);lp.setMargins(0,self.dp(8),0,0);card.setLayoutParams(lp);
                        self.reviewsContainer.addView(card);
                    }
                    // hasMore defaults to false, so a reply without it ends paging.
                    self.hasMoreReviews=data!=null&&data.optBoolean("hasMore",false);
                    // Stores the next cursor; a missing data object resets it to zero, which both
                    // callbacks then treat as the first page.
                    self.reviewCursorMs=data==null?0L:data.optLong("nextCursorCreatedAtMs",0L);self.reviewCursorId=data==null?"":data.optString("nextCursorId","");
                    // The end-of-list note is added only when the container already holds
                    // something.
                    if(!self.hasMoreReviews&&self.reviewsContainer.getChildCount()>0)self.reviewsContainer.addView(self.makeText(12,0xFF94A3B8,"You reached the latest available reviews.",false));
                }
            
        }
        break;
        case 13:
        {
                MessagesActivity self=(MessagesActivity)target;
                // Results apply only if the query in payload still matches the current search
                // text, ignoring case; replies to older queries are dropped so they cannot
                // overwrite newer results.
                if(self.searchField!=null&&((String)payload).equalsIgnoreCase(MessagesActivity.trimToEmpty(self.searchField.getText().toString()))){
                    // A missing data object or items array becomes an empty array, so
                    // peopleResults is never null when renderList runs.
                    org.json.JSONObject data=response.optJSONObject("data"); self.peopleResults=data==null?new org.json.JSONArray():data.optJSONArray("items");if(self.peopleResults==null)self.peopleResults=new org.json.JSONArray();
                    self.peopleSearching=false; self.renderList();
                }
            
        }
        break;
        case 14:
        {
                NotificationItem item=(NotificationItem)payload; item.read=true; NotificationActivity self=(NotificationActivity)target;
                // Marks the item read and lowers the unread count, never below zero, before
                // opening it; on error the notification still opens without these changes.
                if(self.unreadCount>0)self.unreadCount--; self.adapter.refresh(); NotificationActivity.updateUnreadSummary(self,self.unreadCount); self.openNotification(item);
            
        }
        break;
        case 15:
        {
                ProfileActivity self=(ProfileActivity)target;
                // The session keeps the uploaded photo's Uri as text, and the pending selection is
                // cleared before the profile reloads.
                self.setLoading(false);self.selectedPhotoUri=null;self.session.put("image",((Uri)payload).toString());
                self.showMessage("Profile photo updated.");self.loadProfile();
            
        }
        break;
        case 16:
        {
                RadioEditActivity self=(RadioEditActivity)target;
                org.json.JSONObject data=response.optJSONObject("data");org.json.JSONObject page=data==null?null:data.optJSONObject("page");
                // The form and playlist are refilled only when the reply carries the updated page;
                // the toast text from payload shows either way.
                if(page!=null){self.stationJson=page;self.fillForm();self.refreshPlaylist();}self.showToast((String)payload);
            
        }
        break;
        case 17:
        {
                ((AlertDialog2)payload).dismiss();RadioPlayerActivity self=(RadioPlayerActivity)target;
                // Clearing the payment id and token and removing paymentChecker from the handler
                // stops any pending payment check before the session opens.
                self.paymentId="";self.paymentToken="";self.handler.removeCallbacks(self.paymentChecker);
                self.showToast("Payment completed • radio unlocked");self.openSession();
            
        }
        break;
        case 18:
        {
                SecureVoucherShopActivity self=(SecureVoucherShopActivity)target;
                VoucherOffer offer=(VoucherOffer)payload;
                boolean hasNewBatch=false;
                offer.loading=false;
                org.json.JSONObject data=response.optJSONObject("data");
                org.json.JSONArray offers=data==null?null:data.optJSONArray("offers");
                if(offers!=null) for(int i=0;i<offers.length();i++){
                    org.json.JSONObject item=offers.optJSONObject(i); if(item==null)continue;
                    // A matching offer needs equal value and price; price defaults to value when
                    // absent.
                    int value=item.optInt("value",0),price=item.optInt("price",value);
                    if(value!=offer.value||price!=offer.price)continue;
                    int available=item.optInt("available",offer.readyNow),total=item.optInt("totalAvailable",offer.totalAvailable);
                    // Total becomes the larger of available and total, never negative, and
                    // readyNow is available capped by that total. Example: available 8, total 5
                    // gives 8 and 8; available -2, total 5 gives 5 and 0.
                    offer.totalAvailable=Math.max(0,Math.max(available,total));offer.readyNow=Math.max(0,Math.min(available,offer.totalAvailable));
                    // The selection is clamped down to readyNow, otherwise raised by one when more
                    // stock is ready; example: selected 3 with readyNow 8 becomes 4.
                    if(offer.selected>offer.readyNow)offer.selected=offer.readyNow;
                    if(offer.selected<offer.readyNow)offer.selected=Math.max(0,Math.min(offer.selected+1,offer.readyNow));
                    hasNewBatch=true;break;
                }
                // If the offer is no longer in selectedItems no row is redrawn, but the summary
                // and status still update.
                int index=self.selectedItems.indexOf(offer);
                if(index>=0)self.offersAdapter.observers.notifyRangeChanged(index,
                        1);
                self.refreshSummary();
                self.statusText.setText(hasNewBatch?"Next stock batch loaded securely.":"No additional vouchers are currently available for this offer.");
            
        }
        break;
        case 19:
        {
                // lookupPending is cleared before the staleness check, so even a stale reply ends
                // the pending state.
                SecureWalletTransferActivity self=(SecureWalletTransferActivity)target;self.lookupPending=false;String digits=(String)payload;
                // Drops the reply if the input digits changed since the lookup. With a name, the
                // preview shows it and the server number, or the typed digits if none. The
                // incoming-transfer block sets the limits: minimum at least 1 (default 100),
                // maximum at least 0, where 0 means no maximum is shown; example: minimumAmount 0
                // becomes 1. Without that block the recipient stays not loaded and not allowed.
                // Limits text and send button are refreshed last.
                if(!digits.equals(SecureWalletTransferActivity.digitsOnly(self.recipientInput.getText().toString())))break;org.json.JSONObject data=response.optJSONObject("data");String name=data==null?"":data.optString("name","");String number=data==null?digits:data.optString("titi4tatiNumber",digits);if(TextUtils.isEmpty(name))SecureWalletTransferActivity.showUnverifiedRecipient(self,"Recipient details are unavailable");else{self.recipientNumber=digits;self.lookupStatusText.setText("VERIFIED TELLALIN RECIPIENT");self.recipientNameText.setText(name);self.recipientNumberText.setText(number);self.previewCard.setVisibility(View.VISIBLE);org.json.JSONObject inc=data==null?null:data.optJSONObject("incomingTransfer");if(inc==null){self.recipientLoaded=false;self.recipientAllowed=false;self.recipientError="Recipient transfer controls are not available yet.";}else{self.recipientLoaded=true;self.recipientAllowed=inc.optBoolean("allowed",false);self.recipientMinimum=Math.max(1L,inc.optLong("minimumAmount",100L));self.recipientMaximum=Math.max(0L,inc.optLong("maximumAmount",0L));self.recipientError=inc.optString("message","");}if(!self.recipientLoaded){self.recipientLimitsText.setText("Checking incoming-transfer controls…");self.recipientLimitsText.setTextColor(Color.parseColor("#64748B"));}else if(!self.recipientAllowed){self.recipientLimitsText.setText(TextUtils.isEmpty(self.recipientError)?"This recipient cannot receive wallet transfers right now.":self.recipientError);self.recipientLimitsText.setTextColor(Color.parseColor("#B42318"));}else{self.recipientLimitsText.setText("Recipient can receive: minimum TZS "+SecureWalletTransferActivity.formatNumber(String.valueOf(self.recipientMinimum))+(self.recipientMaximum>0?" • maximum TZS "+SecureWalletTransferActivity.formatNumber(String.valueOf(self.recipientMaximum)):" • no administrator maximum"));self.recipientLimitsText.setTextColor(Color.parseColor("#087A53"));}self.updateLimitsText();self.updateSendButton();}
            
        }
        break;
        case 20:
        {
                // The photo Uri is saved to the session before the profile loads; onError also
                // loads the profile, so sign-up continues either way.
                SignUpActivity self=(SignUpActivity)target;self.sessionStore.put("image",((Uri)payload).toString());self.loadProfile();
            
        }
        break;
        case 21:
        {
                ((AlertDialog2)payload).dismiss();TPayAgentActivity self=(TPayAgentActivity)target;
                // Closes the form dialog and reloads the status; on error the dialog stays open
                // with its positive button re-enabled.
                Toast.makeText(self,"T-Pay agent application submitted",Toast.LENGTH_LONG).show();self.loadStatus();
            
        }
        break;
        case 22:
        {
                ((AlertDialog2)payload).dismiss();TPayAgentAdminActivity self=(TPayAgentAdminActivity)target;self.loadApplications("ALL");
                Toast.makeText(self,"T-Pay agent updated successfully",Toast.LENGTH_SHORT).show();
            
        }
        break;
        default:
            final Activity self=(Activity)target;
            org.json.JSONObject data=response.optJSONObject("data");
            // pinSet true opens the refund PIN prompt; anything else, including a missing data
            // object, sends the user to create a PIN first.
            if(data!=null&&data.optBoolean("pinSet",false)){PinCallback callback=(PinCallback)payload;MerchantPaymentLinksActivity activity=
                            (MerchantPaymentLinksActivity)callback.activity;String paymentId=(String)callback.paymentId;
                            // The number-password input masks the PIN digits; REFUND hands the
                            // input and payment id to the listener, while NO only closes the
                            // dialog.
                            final EditText input=new EditText((android.content.Context)activity); input.setHint("Wallet PIN"); input.setInputType(android.text.InputType.TYPE_CLASS_NUMBER|android.text.InputType.TYPE_NUMBER_VARIATION_PASSWORD); AlertDialogBuilder builder=new AlertDialogBuilder((android.content.Context)activity).setTitle("Confirm refund"); builder.params.message="Refund this completed payment? Customer and merchant balances will be reversed securely."; AlertDialogBuilder dialog=builder.setView(input); dialog.setNegativeButton("NO",null); dialog.setPositiveButton("REFUND",new DialogActionListener2(activity,input,paymentId,7)); dialog.show();
             }
             else { Toast.makeText(self,"Create a wallet PIN before continuing.",Toast.LENGTH_LONG).show();
                 // The PIN screen is opened in CREATE mode through the wallet_pin_mode extra.
                 self.startActivity(new Intent(self,WalletPinActivity.class).putExtra("wallet_pin_mode","CREATE")); }
        }
    }

    @Override
    public final void onError(String message)
    {
        switch (mode) {
        case 0:
        {
                // A failed follow request leaves the button label unchanged.
                break;
            
        }
        case 1:
        {
                CreatorChannelActivity self=(CreatorChannelActivity)target;
                self.loadingView.setVisibility(View.GONE);
                // Hides the loading view as success does but leaves the list and ids untouched.
                android.widget.Toast.makeText(self,message,android.widget.Toast.LENGTH_LONG).show();
            
        }
        break;
        case 2:
        {
                ((Button)target).setEnabled(true);
                // The button from target is re-enabled for a retry, and the toast uses the screen
                // carried in payload.
                android.widget.Toast.makeText((CreatorMarketManageActivity)payload,message,android.widget.Toast.LENGTH_LONG).show();
            
        }
        break;
        case 3:
        {
                EducationCommentsView self=(EducationCommentsView)target;
                // payload may be null; when it is not, b() is called on it before sending is
                // switched off.
                au4 uploaded=(au4)payload;if(uploaded!=null)uploaded.b();
                // Unlike success, the draft text and media are kept, so the user can resend.
                self.postCallback=null;self.setSending(false);Toast.makeText(self.context,message,Toast.LENGTH_LONG).show();
            
        }
        break;
        case 4:
        {
                ((AlertDialog)payload).getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
                // The edit dialog stays open; only its positive button is re-enabled before the
                // message shows.
                EducationOwnerManageActivity self=(EducationOwnerManageActivity)target;self.showToast(message);
            
        }
        break;
        case 5:
        {
                // Share failures are ignored; the count changes only on success.
                break;
            
        }
        case 6:
        {
                EducationalSellPdfActivity self=(EducationalSellPdfActivity)target;
                // Shows the message as a non-busy status, which leaves the uploading state.
                self.setBusy(message,false);break;
            
        }
        case 7:
        {
                CommentsSection self=(CommentsSection)target;
                au4 uploaded=(au4)payload;
                if(uploaded!=null)uploaded.b();
                self.storageRef=null;self.setSending(false);
                // The toast context is the section's activity cast to the video feed screen, so
                // this mode expects the section to sit in that screen.
                Toast.makeText((GeneralVideoFeedActivity)self.activity,message,Toast.LENGTH_LONG).show();
            
        }
        break;
        case 8:
        {
                // Share failures are ignored, as in mode 5.
                break;
            
        }
        case 9:
        {
                GeneralVideoUploadActivity self=(GeneralVideoUploadActivity)target;
                // Shows the message as a non-busy status, ending the upload state.
                self.setStatus(message,false);break;
            
        }
        case 10:
        {
                LiveCheckoutActivity self=(LiveCheckoutActivity)target;
                // The message is prefixed to say the checkout exists, and the ready dialog still
                // opens.
                self.setBusy(LabelFormatter.concat("Checkout created, but live server setup needs attention: ",message),false);
                self.showReadyDialog((String)payload);
            
        }
        break;
        case 11:
        {
                ((AlertDialog2)payload).getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
                ((LiveFeedOverlay)target).activity.showToast(message);
            
        }
        break;
        case 12:
        {
                MarketplaceProductActivity self=(MarketplaceProductActivity)target;
                self.reviewsLoading=false;self.reviewsContainer.removeView((TextView)payload);
                // Error text is shown only for the first page; a failed later page just removes
                // the loader and keeps earlier reviews.
                if(self.reviewCursorMs==0L)self.reviewsContainer.addView(self.makeText(13,0xFFB45309,"Reviews are temporarily unavailable. Pull back later.",false));
            
        }
        break;
        case 13:
        {
                MessagesActivity self=(MessagesActivity)target;
                if(self.searchField!=null&&((String)payload).equalsIgnoreCase(MessagesActivity.trimToEmpty(self.searchField.getText().toString()))){
                    // A failed search for the current query clears old results instead of keeping
                    // them.
                    self.peopleResults=new org.json.JSONArray();self.peopleSearching=false;self.renderList();
                }
            
        }
        break;
        case 14:
        {
                // The notification opens even when marking it read failed; the unread count stays
                // unchanged.
                NotificationActivity self=(NotificationActivity)target;self.openNotification((NotificationItem)payload);
            
        }
        break;
        case 15:
        {
                ProfileActivity self=(ProfileActivity)target;
                self.setLoading(false);self.showMessage(message);
            
        }
        break;
        case 16:
        {
                RadioEditActivity self=(RadioEditActivity)target;
                self.showToast(message);
            
        }
        break;
        case 17:
        {
                ((AlertDialog2)payload).getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
                RadioPlayerActivity self=(RadioPlayerActivity)target;
                self.showToast(message);
            
        }
        break;
        case 18:
        {
                VoucherOffer offer=(VoucherOffer)payload;
                offer.loading=false;
                SecureVoucherShopActivity self=(SecureVoucherShopActivity)target;
                int index=self.selectedItems.indexOf(offer);
                // Redraws the offer's row so it reflects loading being false.
                if(index>=0)self.offersAdapter.observers.notifyRangeChanged(index,
                        1);
                // An empty message falls back to a generic retry text.
                self.statusText.setText(TextUtils.isEmpty(message)?"Could not load the next voucher batch. Please try again.":message);
            
        }
        break;
        case 19:
        {
                // The recipient is marked unverified only when the failed lookup still matches the
                // input; an empty message becomes "Recipient not found".
                SecureWalletTransferActivity self=(SecureWalletTransferActivity)target;self.lookupPending=false;if(((String)payload).equals(SecureWalletTransferActivity.digitsOnly(self.recipientInput.getText().toString())))SecureWalletTransferActivity.showUnverifiedRecipient(self,TextUtils.isEmpty(message)?"Recipient not found":message);
            
        }
        break;
        case 20:
        {
                // A failed image upload does not block sign-up: a note is shown and the profile
                // loads.
                SignUpActivity self=(SignUpActivity)target;self.showMessage("Account created. Profile image can be updated later.");self.loadProfile();
            
        }
        break;
        case 21:
            ((AlertDialog2)payload).getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
            // The dialog's positive button is re-enabled so the form can be resubmitted.
            Toast.makeText((TPayAgentActivity)target,message,Toast.LENGTH_LONG).show();
            break;
        case 22:
            ((AlertDialog2)payload).getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
            // The dialog's positive button is re-enabled so the update can be retried.
            Toast.makeText((TPayAgentAdminActivity)target,message,Toast.LENGTH_LONG).show();
            break;
        default:
            // An empty message falls back to a fixed PIN-check text.
            Toast.makeText((Activity)target,TextUtils.isEmpty(message)?
                            "Unable to check wallet PIN.":message,Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same three fields as the other constructor, taken in payload, target, mode order; target
     * must be a KeyEvent.Callback, which both Activity and View implement.
     */
    public ResponseDispatcher(Object payload, KeyEvent.Callback target, int mode)
    {
        this.mode = mode;
        this.payload = payload;
        this.target = target;
    }
}
