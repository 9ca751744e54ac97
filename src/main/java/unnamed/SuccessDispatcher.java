/*
 * Shared success listener for asynchronous tasks: the kind picks a branch, the single target is
 * cast to that branch's owner, and the result is cast to what that task yields. Most branches
 * update a screen, e.g. filling a text field from a document, reloading a list or showing a toast.
 * Kinds 2 to 5 forward the result unchanged to a callback, 6 hands it to a reactive observer at
 * most once, and 11 completes a TaskCompletionSource. Any kind above 15 falls to the default
 * voucher-value branch.
 */
package unnamed;

import android.os.Handler;
import android.widget.Toast;

import androidx.credentials.playservices.HiddenActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Iterator;
import java.util.Objects;

import tellalin.malipo.activities.AmountTransfer;
import tellalin.malipo.activities.MagroupActivity;
import tellalin.malipo.activities.RadioCreateActivity;
import tellalin.malipo.activities.ScannerActivity;
import tellalin.malipo.activities.TransactionsActivity;
import tellalin.malipo.activities.UniversalVideoPlayerActivity;
import tellalin.malipo.activities.UsersActivity;
import tellalin.malipo.activities.VoucherActivity;

public final class SuccessDispatcher implements OnSuccessListener {
   public final int kind;
   public final Object target;

   public SuccessDispatcher(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onSuccess(Object result) {
      switch(this.kind) {
         case 0: {
            AmountTransfer transfer = (AmountTransfer)this.target;
            Void unused = (Void)result;
            int trigger = AmountTransfer.defaultMode;
            // The Void result is ignored; success just reloads the transfer list.
            transfer.loadTransactions();
            return;
         }
         case 1: {
            TextWatcherHost host = (TextWatcherHost)this.target;
            QuerySnapshot snapshot = (QuerySnapshot)result;
            AmountTransfer transfer = (AmountTransfer)host.owner;
            // Uses only the first matching document's name; an empty result shows the 12-digit
            // prompt instead.
            if (!snapshot.isEmpty()) {
               String name = ((DocumentSnapshot)snapshot.getDocuments().get(0)).getString("name");
               transfer.receiverNameText.setText("Mpokeaji wa pesa ni: " + name);
            } else {
               transfer.receiverNameText.setText("Enter valid 12 digits");
            }

            return;
         }
         case 2: {
            // Kinds 2 to 5 are identical: the result goes to the callback unchanged.
            xa2 callback = (xa2)this.target;
            int trigger = HiddenActivity.c_2;
            callback.invoke(result);
            return;
         }
         case 3: {
            xa2 callback = (xa2)this.target;
            int trigger = HiddenActivity.c_2;
            callback.invoke(result);
            return;
         }
         case 4: {
            xa2 callback = (xa2)this.target;
            int trigger = HiddenActivity.c_2;
            callback.invoke(result);
            return;
         }
         case 5: {
            xa2 callback = (xa2)this.target;
            int trigger = HiddenActivity.c_2;
            callback.invoke(result);
            return;
         }
         case 6: {
            h13 observer = (h13)this.target;
            Object current = observer.get();
            j61 disposed = j61.DISPOSED;
            // The observer is finished once it holds DISPOSED; getAndSet swaps it in atomically,
            // so only one caller delivers even if success races another terminal event.
            if (current != disposed) {
               g61 previous = (g61)observer.getAndSet(disposed);
               if (previous != disposed) {
                  x13 downstream = (x13)observer.b;
                  try {
                     // A null result is delivered as an error, not as a success.
                     if (result == null) {
                        downstream.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                     } else {
                        downstream.onSuccess(result);
                     }
                  } finally {
                     // The previously held handle is released after delivery, inside finally so it
                     // runs even if downstream throws.
                     if (previous != null) {
                        previous.d();
                     }
                  }
               }
            }

            // a() runs on every path, including when the observer was already disposed.
            observer.a();
            return;
         }
         case 7: {
            MagroupActivity activity = (MagroupActivity)this.target;
            Void unused = (Void)result;
            int trigger = MagroupActivity.defaultIndex;
            Toast.makeText(activity, "Group created", 0).show();
            // After creating the group it reloads the whole chat_groups collection, with
            // TaskCompleteHandler kind 2 handling the result, then clears both inputs.
            FirebaseFirestore.getInstance().collection("chat_groups").get().addOnCompleteListener(new TaskCompleteHandler(activity, 2));
            activity.groupNameInput.setText("");
            activity.groupDescriptionInput.setText("");
            return;
         }
         case 8: {
            RadioCreateActivity activity = (RadioCreateActivity)this.target;
            ko1 snapshot = (ko1)result;
            int trigger = RadioCreateActivity.initTrigger;
            // The snapshot is not read; success moves the activity on to finalizeStation.
            activity.finalizeStation();
            return;
         }
         case 9: {
            ScannerActivity activity = (ScannerActivity)this.target;
            Void unused = (Void)result;
            int trigger = ScannerActivity.NO_FLAGS;
            Toast.makeText(activity.getApplicationContext(), "Voucher redeemed", 0).show();
            // Clears the code input after redemption so the field is ready for the next voucher.
            activity.codeInput.setText("");
            return;
         }
         case 10: {
            VoucherTextWatcher2 watcher = (VoucherTextWatcher2)this.target;
            DocumentSnapshot document = (DocumentSnapshot)result;
            ScannerActivity activity = watcher.activity;
            if (document.exists()) {
               // requireNonNull throws if the document exists but has no value field; intValue
               // truncates a long outside int range, e.g. 4294967297 becomes 1.
               Long value = document.getLong("value");
               Objects.requireNonNull(value);
               int amount = value.intValue();
               activity.valueInput.setText(String.valueOf(amount));
            } else {
               activity.valueInput.setText("");
            }

            return;
         }
         // Completes the source with the result; setResult throws if the source has already
         // completed.
         case 11:
            ((TaskCompletionSource)this.target).setResult(result);
            return;
         case 12: {
            TransactionsActivity activity = (TransactionsActivity)this.target;
            Void unused = (Void)result;
            int trigger = TransactionsActivity.DEFAULT_VALUE;
            // Success of the Void task reloads the withdrawal list.
            activity.loadWithdrawTransactions();
            return;
         }
         case 13: {
            UniversalVideoPlayerActivity activity = (UniversalVideoPlayerActivity)this.target;
            ko1 snapshot = (ko1)result;
            activity.progressBar.setProgress(100);
            // Progress is set to 100 before playback starts from the local file, which the task
            // result does not carry.
            activity.startPlayback(activity.localFile);
            return;
         }
         case 14: {
            UsersActivity activity = (UsersActivity)this.target;
            QuerySnapshot snapshot = (QuerySnapshot)result;
            // 8 is GONE and 0 is VISIBLE, so the spinner hides and the list shows before rows are
            // filled.
            activity.progressBar.setVisibility(8);
            activity.usersRecycler.setVisibility(0);
            // Clearing first makes a repeat load replace rather than append rows; an empty result
            // still notifies the adapter so the list shows empty.
            activity.users.clear();
            if (snapshot.isEmpty()) {
               activity.usersAdapter.notifyDataSetChanged();
               Toast.makeText(activity, "No users found", 0).show();
               return;
            }

            Iterator iterator = snapshot.iterator();

            while(true) {
               // Iteration goes through gy3: hasNext is checked on an inner iterator reached
               // through its fields, and next is called on gy3 itself.
               gy3 documents = (gy3)iterator;
               if (!((Iterator)((yf2)documents.b).b).hasNext()) {
                  break;
               }

               activity.users.add(((DocumentSnapshot)documents.next()).toObject(UserItem.class));
            }

            activity.usersAdapter.notifyDataSetChanged();
            return;
         }
         case 15: {
            VoucherClickListener listener = (VoucherClickListener)this.target;
            DocumentSnapshot document = (DocumentSnapshot)result;
            // Whatever the document holds, a VoucherDelayedAction of kind 1 is posted after the
            // checks below, 15000 ms later, on a Handler for the current thread's looper.
            VoucherActivity activity = listener.activity;
            if (document.exists()) {
               // Only an existing document with a value field triggers topUp; missing or valueless
               // vouchers just show a toast.
               if (document.getLong("value") != null) {
                  int trigger = VoucherActivity.DEFAULT_STATE;
                  activity.topUp();
               } else {
                  Toast.makeText(activity.getApplicationContext(), "Invalid voucher value", 0).show();
               }
            } else {
               Toast.makeText(activity.getApplicationContext(), "Voucher code does not exist", 0).show();
            }

            (new Handler()).postDelayed(new VoucherDelayedAction(listener, 1), 15000L);
            return;
         }
         default: {
            // Same as kind 10 but for VoucherActivity: an existing document fills the value field,
            // a missing one clears it.
            VoucherTextWatcher watcher = (VoucherTextWatcher)this.target;
            DocumentSnapshot document = (DocumentSnapshot)result;
            VoucherActivity activity = watcher.activity;
            if (document.exists()) {
               Long value = document.getLong("value");
               Objects.requireNonNull(value);
               int amount = value.intValue();
               activity.voucherValueInput.setText(String.valueOf(amount));
            } else {
               activity.voucherValueInput.setText("");
            }

            return;
         }
      }
   }
}
