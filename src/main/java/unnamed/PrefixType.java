/*
 * Defines named label/type-id pairs, several of which share a label under different ids. Each pair
 * serves in three roles. As a text filter, it matches a slice of characters against its label. As
 * a value holder, it returns itself. As a task body, it sends its label over a binder transaction
 * whose reply completes a TaskCompletionSource.
 */
package unnamed;

import android.os.Parcel;
import android.text.TextUtils;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class PrefixType implements Labeled2, Valued {

    /**
     * The constants form four groups by typeId (0 to 3), and the same label, such as TINK, can
     * appear in more than one group as a separate object.
     */
    public static final PrefixType TINK_OUTPUT_0 = new PrefixType("TINK", 0);
    public static final PrefixType CRUNCHY_OUTPUT_0 = new PrefixType("CRUNCHY", 0);
    public static final PrefixType NO_PREFIX_OUTPUT_0 = new PrefixType("NO_PREFIX", 0);
    public static final PrefixType ENABLED = new PrefixType("ENABLED", 1);
    public static final PrefixType DISABLED = new PrefixType("DISABLED", 1);
    public static final PrefixType DESTROYED = new PrefixType("DESTROYED", 1);
    public static final PrefixType TINK_OUTPUT_2 = new PrefixType("TINK", 2);
    public static final PrefixType NO_PREFIX_OUTPUT_2 = new PrefixType("NO_PREFIX", 2);
    public static final PrefixType TINK_OUTPUT_3 = new PrefixType("TINK", 3);
    public static final PrefixType CRUNCHY_OUTPUT_3 = new PrefixType("CRUNCHY", 3);
    public static final PrefixType LEGACY_OUTPUT_3 = new PrefixType("LEGACY", 3);
    public static final PrefixType NO_PREFIX_OUTPUT_3 = new PrefixType("NO_PREFIX", 3);
    public final int typeId;
    public final String label;

    public PrefixType(String label, int typeId) {
        this.typeId = typeId;
        this.label = label;
    }

    @Override
    public boolean filterPrefix(CharSequence text, int start, int end, CodepointTable spans) {
        if (!TextUtils.equals(text.subSequence(start, end), this.label)) {
            return true;
        }
        // Keeps only the low two bits of glyphState and sets bit 4. For example, 9 (binary 1001)
        // becomes 1 | 4 = 5.
        spans.glyphState = (spans.glyphState & 3) | 4;
        return false;
    }

    @Override
    public Object toValue() {
        return this;
    }

    @Override
    public void accept(Object client, Object result) {
        TaskCompletionSource completionSource = (TaskCompletionSource) result;
        int version = ConstantsBag.version;
        ResultCallback3 statusHandler = new ResultCallback3(completionSource);
        BinderProxy2 binderProxy2 = (ClientConnection) ((ClientHolder) client).getService();
        Parcel parcel = binderProxy2.obtainData();
        ParcelWriter.writeStrongBinder(parcel, statusHandler);
        parcel.writeString(this.label);
        parcel.writeString("");
        parcel.writeString(null);
        binderProxy2.transact(parcel, 11);
    }

    @Override
    public String toString() {
        // Ids 0 to 3, which cover every constant above, print as their bare label.
        switch (this.typeId) {
            case 0:
            case 1:
            case 2:
            case 3:
                return this.label;
            default:
                return super.toString();
        }
    }
}
