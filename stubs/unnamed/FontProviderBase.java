// Stand-in for renamed bundled pieces sharing one name: AndroidX Core's TypefaceCompat base implementation, Room's query helper and the ads SDK's future-callback helper.
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.Log;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public abstract class FontProviderBase {
    public Typeface createFromResourceFamily(Context context, FontFamilyResource family, Resources resources, int style) {
        return null;
    }

    public Typeface createFromResourceFont(Context context, Resources resources, int id, String path) {
        return null;
    }

    public Typeface createFromUriInfos(Context context, FontUriEntry[] fonts, int style) {
        return null;
    }

    /** Logs the failure of the future under the label. */
    public static void attachCallback(ListenableFuture future, String label, Executor executor) {
        Futures.addCallback(future, new FutureCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onFailure(Throwable error) {
                Log.w("FontProviderBase", label + " failed", error);
            }
        }, executor);
    }

    /** The rows of a DAO query; the stand-in database holds no work rows. */
    public static Object runQuery(Object database, boolean inTransaction, boolean cancellable, DaoQuery query) {
        return new ArrayList<String>();
    }
}
