/*
 * Answers binder calls for a reward item whose type string and amount are fixed at construction,
 * registered under the interface descriptor passed to the parent.
 */
package unnamed;

import android.os.Parcel;

public final class RewardItemStub extends Binder2 implements RewardItemInterface {

    public final String rewardType;
    public final int amount;

    public RewardItemStub(String rewardType, int amount) {
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
        this.rewardType = rewardType;
        this.amount = amount;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // Code 1 replies with the type and code 2 with the amount, each written after a
        // no-exception marker; any other code returns false, so the call counts as unhandled.
        switch (code) {
            case 1:
                reply.writeNoException();
                reply.writeString(rewardType);
                return true;
            case 2:
                reply.writeNoException();
                reply.writeInt(amount);
                return true;
            default:
                return false;
        }
    }

    @Override
    public final String getRewardType() {
        return rewardType;
    }

    @Override
    public final int getAmount() {
        return amount;
    }
}
