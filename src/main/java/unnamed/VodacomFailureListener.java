/*
 * Reports a failed task to the user with a short toast. errorType 0 marks a failed balance read,
 * which is also logged with its exception, and any other value shows a voucher update message.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import tellalin.malipo.activities.VodacomActivity;

public final class VodacomFailureListener implements OnFailureListener {

    // Selects which failure message is shown
    public final int errorType;
    public final VodacomActivity activity;

    public VodacomFailureListener(VodacomActivity activity, int errorType) {
        this.errorType = errorType;
        this.activity = activity;
    }



    @Override
    public void onFailure(Exception e) {
        switch (errorType) {
            case 0:
                Log.e("ContentValues", "Error fetching document from Firestore", e);
                Toast.makeText(activity, "Error retrieving main balance", Toast.LENGTH_SHORT).show();
                break;
            // This toast uses the application context, while case 0 uses the activity.
            default:
                Toast.makeText(activity.getApplicationContext(), "Something went wrong, updating voucher", Toast.LENGTH_SHORT).show();
                break;
        }
    }

}
