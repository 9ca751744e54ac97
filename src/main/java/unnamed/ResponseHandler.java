/*
 * Handles the outcome of a JSON request for one of three screens, chosen by kind: 0 continues live
 * checkout creation, 1 finishes a fund move on the T-Pay agent screen, and any other value merges
 * a page of voucher history. The payload is cast per branch to a checkout id string, an alert
 * dialog or a progress dialog, so kind and payload must be built to match. The flag changes
 * meaning per branch: it skips stream provisioning, picks the fund-move message, or forces a full
 * list refresh.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import tellalin.malipo.activities.LiveCheckoutActivity;
import tellalin.malipo.activities.TPayAgentActivity;
import tellalin.malipo.activities.UserVoucherHistory;

public final class ResponseHandler implements ResponseCallback {
    /**
     * Selects the branch in both callbacks; every value other than 0 and 1 takes the voucher path.
     */
    public final int kind;
    public final Object payload;
    public final BaseActivity target;
    /**
     * Read by all three success branches with a different effect in each; onFailure ignores it.
     */
    public final boolean checkoutCreated;

    public ResponseHandler(BaseActivity baseActivity, Object obj, boolean z, int i) {
        this.kind = i;
        this.target = baseActivity;
        this.payload = obj;
        this.checkoutCreated = z;
    }

    @Override
    public final void onSuccess(JSONObject jSONObject) {
        int i = this.kind;
        boolean z = this.checkoutCreated;
        Object obj = this.payload;
        BaseActivity baseActivity = this.target;
        JSONArray items = null;
        switch (i) {
            case 0:
                String checkoutId = (String) obj;
                LiveCheckoutActivity liveCheckoutActivity = (LiveCheckoutActivity) baseActivity;
                JSONObject data = jSONObject.optJSONObject("data");
                // A missing data object and a missing page both end in the same error, so page is
                // non-null below.
                JSONObject page = data == null ? null : data.optJSONObject("page");
                if (page == null) {
                    liveCheckoutActivity.showError("Live checkout response was incomplete.");
                    return;
                }
                String string = page.optString("pageId");
                String string2 = data.optString("posterUploadPath");
                // The upload only starts when a poster was picked and the server returned a
                // non-empty path; otherwise the flow goes straight to the ready or provisioning
                // step.
                if (liveCheckoutActivity.posterUri != null && !string2.isEmpty()) {
                    if (FirebaseAuth.getInstance().f == null) {
                        liveCheckoutActivity.showError("Firebase session is unavailable. Sign in again before uploading a poster.");
                        return;
                    }
                    liveCheckoutActivity.setBusy("Uploading LIVE poster...", true);
                    MetadataBuilder metadataBuilder = new MetadataBuilder(22, false);
                    // Falls back to image/jpeg when the content resolver cannot report a type for
                    // the poster.
                    metadataBuilder.setContentType(liveCheckoutActivity.getContentResolver().getType(liveCheckoutActivity.posterUri) == null ? "image/jpeg" : liveCheckoutActivity.getContentResolver().getType(liveCheckoutActivity.posterUri));
                    FileMetadata metadata = metadataBuilder.build();
                    DownloadTask uploadTask = DownloadManager2.getInstance().getReference().child(string2).putFile(liveCheckoutActivity.posterUri, metadata);
                    // This path returns right after registering listeners, so any later step
                    // depends on them; the success listener receives the checkout id, page id and
                    // flag.
                    PosterUploadListener uploadListener = new PosterUploadListener(liveCheckoutActivity, checkoutId, string, z);
                    uploadTask.successListeners.add(null, null, uploadListener);
                    uploadTask.addFailureListener(new ErrorListener2(liveCheckoutActivity, 5));
                    return;
                }
                // With the flag set, no stream is provisioned here and the ready dialog opens for
                // the page id.
                if (z) {
                    liveCheckoutActivity.setBusy("LIVE Checkout created. Open Live Studio when you are ready.", false);
                    liveCheckoutActivity.showReadyDialog(string);
                    return;
                }
                liveCheckoutActivity.setBusy("Preparing your secure T-Pay RTMP live server. First setup can take a few minutes...", true);
                ResponseDispatcher dispatcher = new ResponseDispatcher(10, liveCheckoutActivity, string);
                JSONObject buildSessionRequest = CloudRequests.buildSessionRequest(checkoutId, dispatcher);
                // A null request ends the method with no further message from this branch.
                if (buildSessionRequest == null) {
                    return;
                }
                try {
                    // A failure to add the page id is reported through the same dispatcher that
                    // would receive the provisioning result.
                    buildSessionRequest.put("pageId", string);
                } catch (Exception unused) {
                    dispatcher.onFailure("Invalid live checkout");
                    return;
                }
                // The dispatcher, built with this page id, receives the provisioning outcome.
                CloudRequests.invokeFunctionWithRetry("liveProvisionStream", buildSessionRequest, dispatcher, 30000, 900000);
                return;
            case 1:
                ((AlertDialog2) obj).dismiss();
                // The flag picks the message: set means funds went to the float, clear means they
                // returned to the main balance.
                Toast.makeText(baseActivity, z ? "Funds moved to T-Pay Float" : "Funds returned to Main Balance", 1).show();
                ((TPayAgentActivity) baseActivity).loadStatus();
                return;
            default:
                UserVoucherHistory userVoucherHistory = (UserVoucherHistory) baseActivity;
                ArrayList vouchers = userVoucherHistory.vouchers;
                // Loading state and the refresh button are reset before any parsing, so an
                // unexpected response cannot leave them stuck.
                userVoucherHistory.loading = false;
                userVoucherHistory.refreshButton.setEnabled(true);
                Dialog dialog = (ProgressDialog) obj;
                // Dismisses only a dialog that is still showing on an activity that is not
                // finishing.
                if (dialog != null && !userVoucherHistory.isFinishing() && dialog.isShowing()) {
                    dialog.dismiss();
                }
                JSONObject receipt = jSONObject.optJSONObject("data");
                if (receipt != null) {
                    items = receipt.optJSONArray("items");
                }
                if (items == null && receipt != null) {
                    // Accepts the list under either key, trying items first.
                    items = receipt.optJSONArray("vouchers");
                }
                // Size before merging, used to compute the range of rows inserted for the adapter.
                int oldSize = vouchers.size();
                if (items != null) {
                    for (int i2 = 0; i2 < items.length(); i2++) {
                        JSONObject StoredReceipt = items.optJSONObject(i2);
                        if (StoredReceipt != null) {
                            String firstNonEmpty = UserVoucherHistory.firstNonEmpty(StoredReceipt.optString("itemId", ""), "");
                            String firstNonEmpty2 = UserVoucherHistory.firstNonEmpty(StoredReceipt.optString("brand", "NORTHWIND"), "NORTHWIND");
                            int max = Math.max(0, StoredReceipt.optInt("value", 0));
                            // Negative numbers are clamped to 0, and price defaults to value when
                            // absent, e.g. value 50 with no price gives price 50.
                            int max2 = Math.max(0, StoredReceipt.optInt("price", max));
                            String firstNonEmpty3 = UserVoucherHistory.firstNonEmpty(StoredReceipt.optString("code", ""), "");
                            String firstNonEmpty4 = UserVoucherHistory.firstNonEmpty(StoredReceipt.optString("uniqueId", ""), "");
                            UserVoucherHistory.firstNonEmpty(StoredReceipt.optString("usageStatus", "purchased"), "purchased");
                            // Purchase id falls back to the item id when absent.
                            String firstNonEmpty5 = UserVoucherHistory.firstNonEmpty(StoredReceipt.optString("purchaseId", StoredReceipt.optString("itemId", "")), "");
                            String firstNonEmpty6 = UserVoucherHistory.firstNonEmpty(StoredReceipt.optString("addedByName", "NORTHWIND Admin"), "NORTHWIND Admin");
                            String optString = StoredReceipt.optString("purchasedAt", StoredReceipt.optString("timestamp", ""));
                            Date date = new Date();
                            if (!TextUtils.isEmpty(optString)) {
                                try {
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.US);
                                    Date parsed = simpleDateFormat.parse(optString);
                                    // A missing, unparseable or null-parsed timestamp becomes the
                                    // current time.
                                    date = parsed != null ? parsed : new Date();
                                } catch (Exception unused2) {
                                    date = new Date();
                                }
                            }
                            String str = firstNonEmpty;
                            if (TextUtils.isEmpty(str)) {
                                // Without an item id, the dedupe key joins purchase id, unique id
                                // and code; for example p1, empty and C9 give p1||C9.
                                str = firstNonEmpty5 + "|" + firstNonEmpty4 + "|" + firstNonEmpty3;
                            }
                            // seenIds is not cleared here, so ids seen on earlier pages are
                            // skipped, since add returns false for a duplicate.
                            if (userVoucherHistory.seenIds.add(str)) {
                                PurchasedVoucher receipt2 = new PurchasedVoucher();
                                receipt2.brand = firstNonEmpty2;
                                receipt2.value = max;
                                receipt2.code = firstNonEmpty3;
                                receipt2.price = max2;
                                receipt2.purchasedAt = date;
                                receipt2.purchaseId = firstNonEmpty5;
                                receipt2.addedByName = firstNonEmpty6;
                                vouchers.add(receipt2);
                            }
                        }
                    }
                }
                // A missing data object leaves an empty cursor.
                userVoucherHistory.cursor = receipt == null ? "" : receipt.optString("nextCursor", "");
                // More pages require the server flag and a non-empty cursor, so an empty cursor
                // ends paging even when hasMore is true.
                userVoucherHistory.hasMore = receipt != null && receipt.optBoolean("hasMore", false) && !TextUtils.isEmpty(userVoucherHistory.cursor);
                if (vouchers.size() != oldSize) {
                    ItemAdapter adapter = userVoucherHistory.adapter;
                    int i3 = vouchers.size() - oldSize;
                    // Only the new rows are announced; for example, 20 rows before and 27 after
                    // inserts 7 rows at position 20.
                    adapter.observers.notifyRangeInserted(oldSize, i3);
                } else if (z) {
                    // When nothing new arrived, the flag requests a full rebind instead.
                    userVoucherHistory.adapter.notifyDataChanged();
                }
                int size2 = vouchers.size();
                if (userVoucherHistory.hasMore) {
                    // Adds an s unless exactly one voucher is loaded.
                    userVoucherHistory.countText.setText(size2 + " latest voucher" + (size2 == 1 ? "" : "s") + " loaded • scroll for more");
                } else {
                    userVoucherHistory.countText.setText(size2 == 1 ? "1 purchased voucher" : size2 + " purchased vouchers");
                }
                boolean empty = vouchers.isEmpty();
                // 8 and 0 are View.GONE and View.VISIBLE, so the list and the empty message swap
                // places.
                userVoucherHistory.recyclerView.setVisibility(empty ? 8 : 0);
                userVoucherHistory.emptyText.setVisibility(empty ? 0 : 8);
                if (empty) {
                    userVoucherHistory.emptyText.setText("No purchased vouchers yet.\nBuy a voucher and it will appear here automatically.");
                }
                return;
        }
    }

    @Override
    public final void onFailure(String str) {
        int i = this.kind;
        Object obj = this.payload;
        BaseActivity baseActivity = this.target;
        switch (i) {
            case 0:
                ((LiveCheckoutActivity) baseActivity).showError(str);
                return;
            case 1:
                ((AlertDialog2) obj).getButton(-1).setEnabled(true);
                Toast.makeText((TPayAgentActivity) baseActivity, str, 1).show();
                return;
            default:
                UserVoucherHistory userVoucherHistory = (UserVoucherHistory) baseActivity;
                ArrayList vouchers = userVoucherHistory.vouchers;
                userVoucherHistory.loading = false;
                userVoucherHistory.refreshButton.setEnabled(true);
                Dialog dialog = (ProgressDialog) obj;
                if (dialog != null && !userVoucherHistory.isFinishing() && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Empty failure text is replaced by a generic message, which is then used in the
                // log, the empty view and the toast.
                String firstNonEmpty = TextUtils.isEmpty(str) ? "Unable to load your vouchers. Please try again." : str;
                Log.e("UserVoucherHistory", "Voucher history load failed: " + firstNonEmpty);
                // With nothing loaded, the error replaces the list; otherwise the loaded vouchers
                // stay visible and only a toast reports the failed page.
                if (vouchers.isEmpty()) {
                    userVoucherHistory.recyclerView.setVisibility(8);
                    userVoucherHistory.countText.setText("Voucher archive unavailable");
                    userVoucherHistory.emptyText.setVisibility(0);
                    userVoucherHistory.emptyText.setText(firstNonEmpty);
                    Toast.makeText(userVoucherHistory, firstNonEmpty, 1).show();
                    return;
                }
                userVoucherHistory.recyclerView.setVisibility(0);
                userVoucherHistory.countText.setText(vouchers.size() + " vouchers loaded • try scrolling again shortly");
                Toast.makeText(userVoucherHistory, "More vouchers could not load yet. Your loaded vouchers are still available.", 1).show();
                return;
        }
    }
}
