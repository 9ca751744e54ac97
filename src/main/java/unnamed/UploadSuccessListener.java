package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

import org.json.JSONArray;

import tellalin.malipo.activities.MarketplaceSellActivity;

/** A product photo is uploaded: the next one follows, and after the last the product is published. */
public final class UploadSuccessListener implements OnSuccessListener {
    public final MarketplaceSellActivity activity;
    public final int index;
    public final JSONArray uploads;
    public final int kind;

    public UploadSuccessListener(MarketplaceSellActivity activity, int index, JSONArray uploads, int kind) {
        this.activity = activity;
        this.index = index;
        this.uploads = uploads;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        activity.uploadPhoto(index + 1, uploads);
    }
}
