/*
 * Handles a fetched purchase-statistics snapshot. Mode 0 shows the count against 30 in statsText.
 * Any other mode counts whole rewards and, when there is at least one, fetches the receiver's
 * all_users document and hands it to RewardRequest. A missing document is only logged.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;

import tellalin.malipo.activities.PurchaseVoucher;

public final class PurchaseStatsListener4 implements OnSuccessListener
{
	public final int mode;
	public final PurchaseVoucher voucher;

	public PurchaseStatsListener4(PurchaseVoucher purchaseVoucher, int mode)
	{
		this.mode = mode;
		this.voucher = purchaseVoucher;
	}

	@Override
	public final void onSuccess(Object o)
	{
		int mode = this.mode;
		DocumentSnapshot snapshot = (DocumentSnapshot)o;

		switch(mode)
		{
			case 0:
			{
				int i = PurchaseVoucher.DEFAULT_VALUE;
				if(snapshot.exists())
				{
					// The document must hold totalPurchases, since the Long from getLong is
					// unboxed here.
					long totalPurchases = snapshot.getLong("totalPurchases");

					voucher.statsText.setText("Reward: " + totalPurchases + "/" + 30);
				}
				else
				{
					Log.e("ContentValues", "User purchase statistics document does not exist");
				}

				break;
			}
			default:
			{
				int i = PurchaseVoucher.DEFAULT_VALUE;

				if(snapshot.exists())
				{
					long totalPurchases = snapshot.getLong("totalPurchases");

					Log.d("ContentValues", "Total Purchases: " + totalPurchases);

					// One reward per 30 purchases
					long rewards = totalPurchases / 30;

					Log.d("ContentValues", "Number of Rewards: " + rewards);

					// The integer division drops the remainder, e.g. 65 purchases give 2 rewards
					// and 29 give 0, which skips the reward.
					if(rewards > 0)
					{
						PurchaseVoucher vPurchase = voucher;
						String receiver = vPurchase.session.getValue("userId");
						int commissionToReceiver = Integer.parseInt("500");

						DocumentReference docRef = TextUtils2.documentOf("all_users", receiver);
						// The commission passed is 500 whatever the reward count, and the receiver
						// is the session's own userId.
						RewardRequest requestReward = new RewardRequest(vPurchase, commissionToReceiver, docRef, receiver, 1);
						docRef.get().addOnSuccessListener(requestReward).addOnFailureListener(new FailureLogger2(6));
					}
				}
				else
				{
					Log.e("ContentValues", "User purchase statistics document does not exist");
				}

				break;
			}
		}

	}
}
