// Stand-in for a piece of Google Mobile Ads.
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public class Binder2 {
    public String text;

    public Binder2(String text) {
        this.text = text;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply) {
        return false;
    }

    public String getRewardType() {
        return null;
    }

    public int getAmount() {
        return 0;
    }

    public boolean dispatchTransaction(int transactionCode, Parcel requestParcel, Parcel replyParcel) {
        return false;
    }

    public void onPrewarmFailed(Bundle bundle) {
    }

    public void onPrewarmSucceeded(Bundle bundle) {
    }

    public Object value;

    public Binder2(Object value) {
        this.value = value;
    }

    public boolean handleTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }
}
