/*
 * Dispatches view clicks to one of fifteen behaviours chosen by the integer kind fixed at
 * construction, each acting on the stored target. The kind decides both the branch and the type
 * target is cast to, so a handler whose kind does not match its target's type fails with a
 * ClassCastException on its first click. Some branches only forward to the target: they finish,
 * cancel, collapse, toggle or set a flag. Others read an activity's input fields, stop with a
 * toast on empty or malformed input, and then read or write Firestore documents, passing the rest
 * of the work to success and failure listeners. The track-selection branch edits the selection map
 * held by a TrackSelectionView and then calls its a().
 */
package unnamed;

import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.media3.ui.TrackSelectionView;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

import tellalin.malipo.activities.AmountTransfer;
import tellalin.malipo.activities.ChatActivity;
import tellalin.malipo.activities.MagroupActivity;
import tellalin.malipo.activities.SingleGroupActivity;
import tellalin.malipo.activities.WakalaActivity;

/**
 * One instance serves one kind and one target for its whole life, since both fields are final and
 * set only in the constructors.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the onClick branch; 0 to 13 each have their own case, and any other value reaches
     * the default branch, which casts target to RefreshHolder.
     */
    public final int kind;
    public final Object target;

    /**
     * Fixes kind at 12, whose branch calls setBusy(true); requireNonNull makes a null target fail
     * here instead of at click time.
     */
    public ClickHandler(BusyTarget busyTarget) {
        this.kind = 12;
        Objects.requireNonNull(busyTarget);
        this.target = busyTarget;
    }

    /**
     * Nothing checks that i matches the target's type, so the caller must pair them, for example 4
     * with a ChatActivity or 10 with a WakalaActivity.
     */
    public ClickHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Fixes kind at 11, whose branch calls execute() on the target; a null target fails here
     * through requireNonNull.
     */
    public ClickHandler(ChannelTarget channelTarget) {
        this.kind = 11;
        Objects.requireNonNull(channelTarget);
        this.target = channelTarget;
    }

    @Override
    public final void onClick(View view) {
        int adaptive;
        Message copyOrUseMessage;
        int which = this.kind;
        // Only the track-selection branch sets this to 1.
        int canRemove = 0;
        Object obj = this.target;
        switch (which) {
            case 0:
                ((ActionModeBase) obj).finish();
                return;
            case 1:
                // The clicked view picks which stored message, if any, is copied with
                // Message.obtain and sent, so the stored message itself stays reusable for later
                // clicks. A button whose message is null sends nothing.
                HandlerHolder handlerHolder = (HandlerHolder) obj;
                Message positiveMessage = handlerHolder.positiveMessage;
                if (view == handlerHolder.positiveButton && positiveMessage != null) {
                    copyOrUseMessage = Message.obtain(positiveMessage);
                } else {
                    Message negativeMessage = handlerHolder.negativeMessage;
                    if (view == handlerHolder.negativeButton && negativeMessage != null) {
                        copyOrUseMessage = Message.obtain(negativeMessage);
                    } else {
                        Message neutralMessage = handlerHolder.neutralMessage;
                        copyOrUseMessage = (view != handlerHolder.neutralButton || neutralMessage == null) ? null : Message.obtain(neutralMessage);
                    }
                }
                if (copyOrUseMessage != null) {
                    copyOrUseMessage.sendToTarget();
                }
                // Sent on every click handled by this branch, whether or not a button message was
                // sent above.
                handlerHolder.handler.obtainMessage(1, handlerHolder.dialog).sendToTarget();
                return;
            case 2:
                AmountTransfer amountTransfer = (AmountTransfer) obj;
                // While busy is true, clicks return without doing anything. It is set to true
                // below after every non-busy click.
                if (!amountTransfer.busy) {
                    String senderName = amountTransfer.session.getString("name");
                    String senderKey = amountTransfer.session.getString("");
                    String amountText = MathUtil.inputText(amountTransfer.amountInput);
                    if (amountText.isEmpty()) {
                        Toast.makeText(amountTransfer, "Please enter the amount", 0).show();
                    } else {
                        try {
                            // The amount is parsed twice, once from the field's raw text and once
                            // from inputText's result, and both values go to the listener. A
                            // NumberFormatException from either skips the Firestore read and shows
                            // the format toast.
                            double parseDouble = Double.parseDouble(amountTransfer.amountInput.getText().toString());
                            double parseDouble2 = Double.parseDouble(amountText);
                            String receiverId = MathUtil.inputText(amountTransfer.receiverIdInput);
                            String userId = amountTransfer.session.getString("userId");
                            // Reads the sender's all_users document. The transfer continues in
                            // TransferSuccessListener, which gets both amounts, both ids and the
                            // sender's name and key; a failed read goes to FailureListener(0).
                            FirebaseFirestore.getInstance().collection("all_users").document(userId).get().addOnSuccessListener(new TransferSuccessListener(amountTransfer, parseDouble2, userId, receiverId, parseDouble, senderName, senderKey)).addOnFailureListener(new FailureListener(0));
                        } catch (NumberFormatException unused) {
                            Toast.makeText(amountTransfer, "Invalid amount format", 0).show();
                        }
                    }
                    // Reached after validation whether or not a request was sent, so the button is
                    // disabled and busy is set even after an empty or invalid amount.
                    amountTransfer.transferButton.setEnabled(false);
                    amountTransfer.busy = true;
                    amountTransfer.refreshListener.start();
                    return;
                }
                return;
            case 3:
                // Cancels only a dialog that is cancelable and showing, and only when
                // windowCloseOnTouchOutside is true.
                CancelableDialog cancelableDialog = (CancelableDialog) obj;
                if (cancelableDialog.cancelable && cancelableDialog.isShowing()) {
                    // The theme attribute is read only once; the Resolved flag caches the result
                    // for later clicks. If the theme leaves the attribute unset, getBoolean falls
                    // back to true.
                    if (!cancelableDialog.closeOnTouchOutsideResolved) {
                        TypedArray obtainStyledAttributes = cancelableDialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        cancelableDialog.closeOnTouchOutside = obtainStyledAttributes.getBoolean(0, true);
                        // A TypedArray from obtainStyledAttributes must be recycled once its value
                        // has been read.
                        obtainStyledAttributes.recycle();
                        cancelableDialog.closeOnTouchOutsideResolved = true;
                    }
                    if (cancelableDialog.closeOnTouchOutside) {
                        cancelableDialog.cancel();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                ChatActivity chatActivity = (ChatActivity) obj;
                String messageText = MathUtil.inputText(chatActivity.messageInput);
                // Empty text, as inputText returns it, sends nothing and shows no toast.
                if (messageText.isEmpty()) {
                    return;
                }
                long currentTimeMillis = System.currentTimeMillis();
                ChatMessage chatMessage = new ChatMessage();
                chatMessage.text = messageText;
                chatMessage.timestamp = currentTimeMillis;
                // add lets Firestore choose the document id. The message carries only its text and
                // the client's clock time in milliseconds.
                chatActivity.firestore.collection("messages").add(chatMessage).addOnSuccessListener(new ChatSuccessListener(chatActivity, 1)).addOnFailureListener(new FailureLogger2(1));
                return;
            case 5:
                MagroupActivity magroupActivity = (MagroupActivity) obj;
                String groupNameText = MathUtil.inputText(magroupActivity.groupNameInput);
                String groupDescriptionText = MathUtil.inputText(magroupActivity.groupDescriptionInput);
                // The name is checked before the description, so when both are empty only the name
                // toast appears.
                if (groupNameText.isEmpty()) {
                    Toast.makeText(magroupActivity, "Please enter group name", 0).show();
                    return;
                }
                if (groupDescriptionText.isEmpty()) {
                    Toast.makeText(magroupActivity, "Please enter group description", 0).show();
                    return;
                }
                Date date = new Date();
                // The date is formatted in the device's default locale, so the text of the a
                // marker depends on that locale.
                String createdDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss a", Locale.getDefault()).format(date);
                String creatorName = magroupActivity.sessionStore.getString("name");
                String creatorKey = magroupActivity.sessionStore.getString("");
                // The stored name and description are the field's raw text; inputText's result is
                // used only for the emptiness checks above.
                String groupName = magroupActivity.groupNameInput.getText().toString();
                String groupDescription = magroupActivity.groupDescriptionInput.getText().toString();
                Random random = GroupIds.random;
                String groupId;
                // Draws random 16-digit ids until one has not been issued before.
                do {
                    StringBuilder prefix = new StringBuilder("");
                    StringBuilder digits = new StringBuilder();
                    // Each of the 16 positions gets an independent digit from 0 to 9, so an id may
                    // begin with 0 and there are 10^16 possible ids.
                    for (int n = 0; n < 16; n++) {
                        digits.append(GroupIds.random.nextInt(10));
                    }
                    groupId = prefix.append(digits.toString()).toString();
                } while (!GroupIds.issuedIds.add(groupId));
                // The map starts with two pairs from mapOf, then gets four more fields. Its
                // groupId field equals the document id used below.
                HashMap groupData = MapBuilder.mapOf("", creatorKey, "userCreatedThisGroup", creatorName);
                groupData.put("groupName", groupName);
                groupData.put("groupDateCreated", createdDate);
                groupData.put("groupId", groupId);
                groupData.put("groupDescription", groupDescription);
                // set replaces any existing document with the same id. Success reports to
                // SuccessListener(magroupActivity, 7) and failure to FailureListener(9).
                FirebaseFirestore.getInstance().collection("chat_groups").document(groupId).set(groupData).addOnSuccessListener(new SuccessListener(magroupActivity, 7)).addOnFailureListener(new FailureListener(9));
                return;
            case 6:
                ToggleController toggleController = (ToggleController) obj;
                // Flips between modes 1 and 2. Any other mode is left unchanged and the click is
                // ignored.
                int mode = toggleController.mode;
                if (mode == 2) {
                    toggleController.setMode(1);
                    return;
                } else {
                    if (mode == 1) {
                        toggleController.setMode(2);
                        return;
                    }
                    return;
                }
            case 7:
                SingleGroupActivity singleGroupActivity = (SingleGroupActivity) obj;
                // The group id is trimmed only for the emptiness check; targetGroupId below stores
                // the untrimmed text.
                String groupIdText = singleGroupActivity.groupIdInput.getText().toString().trim();
                String userMessageText = MathUtil.inputText(singleGroupActivity.messageInput);
                if (groupIdText.isEmpty()) {
                    Toast.makeText(singleGroupActivity.getApplicationContext(), "Please enter examplepay number", 0).show();
                    return;
                }
                if (userMessageText.isEmpty()) {
                    Toast.makeText(singleGroupActivity.getApplicationContext(), "Please enter a message", 0).show();
                    return;
                }
                Date messageDate = new Date();
                String formattedDate = new SimpleDateFormat("dd-MM-yyyy HH:mm a", Locale.getDefault()).format(messageDate);
                String targetGroupId = singleGroupActivity.groupIdInput.getText().toString();
                String senderNameValue = singleGroupActivity.session.getString("name");
                String senderKeyValue = singleGroupActivity.session.getString("");
                String senderUserId = singleGroupActivity.session.getString("userId");
                String senderImage = singleGroupActivity.session.getString("image");
                // One generated id serves as both the Firestore document id and the messageId
                // field, so the document can be looked up from its own data.
                String messageId = IdGenerator2.newId();
                String userMessage = singleGroupActivity.messageInput.getText().toString();
                HashMap messageData = MapBuilder.mapOf("messageSenderName", senderNameValue, "", senderKeyValue);
                messageData.put("groupId", targetGroupId);
                messageData.put("messageDate", formattedDate);
                messageData.put("messageId", messageId);
                messageData.put("messageType", "*");
                messageData.put("userId", senderUserId);
                messageData.put("userMessage", userMessage);
                messageData.put("profileImageUrl", senderImage);
                FirebaseFirestore.getInstance().collection("single_group_chats").document(messageId).set(messageData).addOnSuccessListener(new SingleGroupSuccessListener(singleGroupActivity, 1)).addOnFailureListener(new FailureListener(15));
                return;
            case 8:
                // The click is ignored unless both the menu and its expandedItem are non-null.
                ToolbarMenu toolbarMenu = ((Toolbar) obj).Y0;
                MenuItemRef menuItemRef = toolbarMenu == null ? null : toolbarMenu.expandedItem;
                if (menuItemRef != null) {
                    menuItemRef.collapseActionView();
                    return;
                }
                return;
            case 9:
                TrackSelectionView trackSelectionView = (TrackSelectionView) obj;
                HashMap hashMap = trackSelectionView.t0;
                // Clicks on c or d empty the selection map, setting y0 to true or to false. Any
                // other clicked view is handled as a track row.
                if (view == trackSelectionView.c) {
                    trackSelectionView.y0 = true;
                    hashMap.clear();
                } else if (view == trackSelectionView.d) {
                    trackSelectionView.y0 = false;
                    hashMap.clear();
                } else {
                    trackSelectionView.y0 = false;
                    TrackTag trackTag = (TrackTag) view.getTag();
                    // Throws NullPointerException if the clicked view has no tag.
                    trackTag.getClass();
                    TrackGroupInfo trackGroupInfo = trackTag.group;
                    d85 trackGroupId = trackGroupInfo.trackGroup;
                    int trackIndex = trackTag.trackIndex;
                    j85 trackSelection = (j85) hashMap.get(trackGroupId);
                    // First pick in a group: if v0 is true or the map is empty, the group is added
                    // next to any others; otherwise the map is cleared first, so only this group
                    // stays selected.
                    if (trackSelection == null) {
                        if (trackSelectionView.v0 || hashMap.isEmpty()) {
                            hashMap.put(trackGroupId, new j85(trackGroupId, Lists.of(trackIndex)));
                        } else {
                            hashMap.clear();
                            hashMap.put(trackGroupId, new j85(trackGroupId, Lists.of(trackIndex)));
                        }
                    } else {
                        // Works on a copy, so the entry already in the map is never changed in
                        // place.
                        ArrayList arrayList = new ArrayList(trackSelection.trackIndices);
                        boolean isChecked = ((CheckedTextView) view).isChecked();
                        if (!trackSelectionView.u0 || !trackGroupInfo.adaptiveSupported) {
                            adaptive = 0;
                        } else {
                            adaptive = 1;
                        }
                        // A checked row can be removed when the group is adaptive, or when v0 is
                        // true and f holds more than one entry. Example: with u0 false and v0
                        // false, canRemove stays 0 and clicking a checked row leaves the map as it
                        // is.
                        if (adaptive != 0 || (trackSelectionView.v0 && trackSelectionView.f.size() > 1)) {
                            canRemove = 1;
                        }
                        if (!isChecked || canRemove == 0) {
                            if (!isChecked) {
                                // Adaptive groups add the index to their existing list; other
                                // groups are replaced by a list holding only this index.
                                if (adaptive != 0) {
                                    arrayList.add(Integer.valueOf(trackIndex));
                                    hashMap.put(trackGroupId, new j85(trackGroupId, arrayList));
                                } else {
                                    hashMap.put(trackGroupId, new j85(trackGroupId, Lists.of(trackIndex)));
                                }
                            }
                        } else {
                            // Boxing makes remove drop the element equal to trackIndex, not the
                            // one at that position. Removing the last index deletes the group's
                            // entry altogether.
                            arrayList.remove(Integer.valueOf(trackIndex));
                            if (arrayList.isEmpty()) {
                                hashMap.remove(trackGroupId);
                            } else {
                                hashMap.put(trackGroupId, new j85(trackGroupId, arrayList));
                            }
                        }
                    }
                }
                // Called on every path of this branch, including clicks that left the map
                // unchanged.
                trackSelectionView.a();
                return;
            case 10:
                WakalaActivity wakalaActivity = (WakalaActivity) obj;
                // The button is disabled before validation, and every path then reaches the
                // postDelayed below.
                wakalaActivity.buyVoucherButton.setEnabled(false);
                String buyerId = wakalaActivity.userSession.getString("userId");
                String buyerName = wakalaActivity.userSession.getString("name");
                String voucherText = MathUtil.inputText(wakalaActivity.voucherValueInput);
                if (voucherText.isEmpty()) {
                    Toast.makeText(wakalaActivity, "Enter voucher value", 0).show();
                } else {
                    int parseInt = 0;
                    boolean parsed = true;
                    try {
                        parseInt = Integer.parseInt(voucherText);
                    } catch (NumberFormatException unused) {
                        Toast.makeText(wakalaActivity, "Invalid voucher value format", 0).show();
                        parsed = false;
                    }
                    if (parsed) {
                        // Values under 200 are refused: 150 shows the minimum toast, while 200
                        // goes on to the balance read.
                        if (parseInt < 200) {
                            Toast.makeText(wakalaActivity, "Minimum voucher value is 200", 0).show();
                        } else {
                            DocumentReference userDocument = MathUtil.userDocument("all_users", buyerId);
                            // BalanceCheckListener receives the amount, the document reference,
                            // and the buyer's id and name; this branch attaches no failure
                            // listener.
                            userDocument.get().addOnSuccessListener(new BalanceCheckListener(wakalaActivity, parseInt, userDocument, buyerId, buyerName));
                        }
                    }
                }
                // The no-argument Handler posts to the calling thread's Looper.
                // ResetRunnable(this, 2) runs 12000 ms later, on every path through this branch.
                new Handler().postDelayed(new ResetRunnable(this, 2), 12000L);
                return;
            case 11:
                ((ChannelTarget) obj).execute();
                return;
            case 12:
                ((BusyTarget) obj).setBusy(true);
                return;
            case 13:
                ResultHolder resultHolder = (ResultHolder) obj;
                // state is set to 2 before the activity is asked to finish.
                resultHolder.state = 2;
                resultHolder.activity.finish();
                return;
            // Any kind other than 0 to 13 lands here and only sets the requested flag.
            default:
                ((RefreshHolder) obj).refreshState.requested = true;
                return;
        }
    }
}
