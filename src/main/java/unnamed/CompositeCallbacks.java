/*
 * A single callback class whose kind field picks the behavior of its media module and window inset
 * methods. It also serializes message payloads to bytes, ranks codecs by name prefix and matches
 * four-code frame ids. It offers static helpers that always throw a formatted exception. Instances
 * hold only the final kind, so one instance per kind can serve repeated calls.
 */
package unnamed;

import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import tellalin.malipo.activities.MagroupActivity;
import tellalin.malipo.activities.MainActivity;
import tellalin.malipo.activities.MarketPlace;
import tellalin.malipo.activities.MerchantBusinessSuiteActivity;
import tellalin.malipo.activities.MerchantPaymentActivity;
import tellalin.malipo.activities.NotificationActivity;
import tellalin.malipo.activities.PasswordResetActivity;
import tellalin.malipo.activities.ProfileActivity;
import tellalin.malipo.activities.PromotionsActivity;
import tellalin.malipo.activities.PurchaseVoucher;
import tellalin.malipo.activities.RadioCreateActivity;
import tellalin.malipo.activities.RadioEditActivity;
import tellalin.malipo.activities.RadioPlayerActivity;
import tellalin.malipo.activities.RadioStudioActivity;

/**
 * One object implements eight callback interfaces, but only createModules and
 * applyWindowInsetsPadding read kind.
 */
public final class CompositeCallbacks implements ModuleFactory, ActivityResultListener, Transform, RankProvider, IntQuintPredicate, TrackObserver, ValueSink, SessionObserver {
    /**
     * Fixed at construction; a value with no case in a switch falls to that switch's default
     * branch.
     */
    public final int kind;

    public CompositeCallbacks(int kind) {
        this.kind = kind;
    }

    /**
     * Each throw helper never returns normally. The message is the text followed by the value, and
     * the value comes first in the argument list: (3, "bad index ") gives "bad index 3".
     */
    public static void throwIllegalArgumentWithIndex(int i, String str) {
        throw new IllegalArgumentException(str + i);
    }

    public static void throwIllegalArgumentWithValue(Object obj, String str) {
        throw new IllegalArgumentException(str + obj);
    }

    /**
     * Keeps th as the cause, so its stack trace stays attached to the new exception.
     */
    public static void throwIllegalStateWithCause(String str, Throwable th) {
        throw new IllegalStateException(str, th);
    }

    public static void throwIllegalStateWithValue(Object obj, String str) {
        throw new IllegalStateException(str + obj);
    }

    /**
     * For example, (2, x) reports "Source subfield 2 is present but null: " followed by x's string
     * form.
     */
    public static void throwNullSubfield(int i, Object obj) {
        throw new IllegalStateException("Source subfield " + i + " is present but null: " + obj);
    }

    /**
     * The four values are appended without separators, so ("v", 1, 2, 3, 4) gives "v1234".
     */
    public static void throwIllegalStateWithValues(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        throw new IllegalStateException(str + obj + obj2 + obj3 + obj4);
    }

    public static void throwUnsupported(String str) {
        throw new UnsupportedOperationException(str);
    }

    @Override
    public MediaModule[] createModules() {
        // Kind 13 gives a filtered module built from MediaSelector.defaultFilter and 16, and kind
        // 17 gives a plain module. Every other kind, including 22 from the SourceHandle
        // constructor, gives a default module. Each call returns a new one-element array.
        switch (this.kind) {
            case 13:
                return new MediaModule[]{new FilteredMediaModule(MediaSelector.defaultFilter, 16)};
            case 17:
                return new MediaModule[]{new PlainMediaModule()};
            default:
                return new MediaModule[]{new DefaultMediaModule()};
        }
    }

    @Override
    public void onActivityResult(Object res) {
        // The cast throws ClassCastException for a non-Boolean result; null passes the cast.
        Boolean catEn = (Boolean) res;
        int i = MainActivity.zeroValue;
    }

    @Override
    public void onSessionEvent(ValueProvider valueProvider) {
    }

    // Matches the COMM and MLLT frame ids.
    @Override
    public boolean test(int i, int i2, int i3, int i4, int i5) {
        // When the first argument is 2, the last code is not checked, so only the first three
        // codes must match. For example, (2, 67, 79, 77, 0) is true but (3, 67, 79, 77, 0) is
        // false.
        return i2 == 67 && i3 == 79 && i4 == 77 && (i5 == 77 || i == 2) || i2 == 77 && i3 == 76 && i4 == 76 && (i5 == 84 || i == 2);
    }

    @Override
    public void onTrackChanged(TrackDescriptor trackDescriptor) {
    }

    @Override
    public Object apply(Object obj) {
        MessagePayload payload = (MessagePayload) obj;
        // These getClass() calls throw NullPointerException on a null payload or writer before any
        // bytes are written.
        payload.getClass();
        PayloadWriter writer = PayloadWriters.DEFAULT;
        writer.getClass();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            writer.writeTo(payload, byteArrayOutputStream);
        } catch (IOException unused) {
        }
        // toByteArray returns a new copy of the buffer, so each call gets its own array.
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public int codecRank(Object obj) {
        CodecDescriptor codecDescriptor = (CodecDescriptor) obj;
        String str = codecDescriptor.name;
        // Names with either prefix rank 1 and all others rank 0. For example,
        // "OMX.google.aac.decoder" gives 1 and "c2.qti.avc.decoder" gives 0. A null name throws
        // NullPointerException.
        return (str.startsWith("OMX.google") || str.startsWith("c2.android")) ? 1 : 0;
    }

    @Override
    public InsetsSnapshot applyWindowInsetsPadding(View view, InsetsSnapshot windowInsets) {
        // Every branch, default included, pads the same way: it takes the type-7 insets, sets
        // their four sides as the view's padding, replacing any earlier padding, and returns the
        // same snapshot object. Case order does not matter in a switch, so default still handles
        // only kinds with no case, such as 2 or 22.
        switch (this.kind) {
            case 1:
                int i2 = MagroupActivity.defaultIndex;
                EdgeInsets selfInsetsForType2 = windowInsets.impl.getInsets(7);
                view.setPadding(selfInsetsForType2.left, selfInsetsForType2.top, selfInsetsForType2.right, selfInsetsForType2.bottom);
                return windowInsets;
            default:
                int i = RadioStudioActivity.initialMode;
                EdgeInsets selfInsetsForType = windowInsets.impl.getInsets(7);
                view.setPadding(selfInsetsForType.left, selfInsetsForType.top, selfInsetsForType.right, selfInsetsForType.bottom);
                return windowInsets;
            case 3:
                int i3 = MainActivity.zeroValue;
                EdgeInsets selfInsetsForType3 = windowInsets.impl.getInsets(7);
                view.setPadding(selfInsetsForType3.left, selfInsetsForType3.top, selfInsetsForType3.right, selfInsetsForType3.bottom);
                return windowInsets;
            case 5:
                int i5 = MarketPlace.DEFAULT_VALUE;
                EdgeInsets selfInsetsForType5 = windowInsets.impl.getInsets(7);
                view.setPadding(selfInsetsForType5.left, selfInsetsForType5.top, selfInsetsForType5.right, selfInsetsForType5.bottom);
                return windowInsets;
            case 7:
                int i6 = MerchantBusinessSuiteActivity.NO_FLAGS;
                EdgeInsets selfInsetsForType6 = windowInsets.impl.getInsets(7);
                view.setPadding(selfInsetsForType6.left, selfInsetsForType6.top, selfInsetsForType6.right, selfInsetsForType6.bottom);
                return windowInsets;
            case 8:
                int i7 = MerchantPaymentActivity.NO_FLAGS;
                EdgeInsets selfInsetsForType7 = windowInsets.impl.getInsets(7);
                view.setPadding(selfInsetsForType7.left, selfInsetsForType7.top, selfInsetsForType7.right, selfInsetsForType7.bottom);
                return windowInsets;
            case 16:
                int i8 = NotificationActivity.defaultValue;
                EdgeInsets selfInsetsForType8 = windowInsets.impl.getInsets(7);
                view.setPadding(selfInsetsForType8.left, selfInsetsForType8.top, selfInsetsForType8.right, selfInsetsForType8.bottom);
                return windowInsets;
            case 20:
                int i9 = PasswordResetActivity.defaultValue;
                EdgeInsets selfInsetsForType9 = windowInsets.impl.getInsets(7);
                view.setPadding(selfInsetsForType9.left, selfInsetsForType9.top, selfInsetsForType9.right, selfInsetsForType9.bottom);
                return windowInsets;
            case 21:
                int i10 = ProfileActivity.DEFAULT_FLAGS;
                EdgeInsets selfInsetsForType10 = windowInsets.impl.getInsets(7);
                view.setPadding(selfInsetsForType10.left, selfInsetsForType10.top, selfInsetsForType10.right, selfInsetsForType10.bottom);
                return windowInsets;
            case 23:
                int i11 = PromotionsActivity.DEFAULT_STATE;
                EdgeInsets selfInsetsForType11 = windowInsets.impl.getInsets(7);
                view.setPadding(selfInsetsForType11.left, selfInsetsForType11.top, selfInsetsForType11.right, selfInsetsForType11.bottom);
                return windowInsets;
            case 25:
                int i12 = PurchaseVoucher.DEFAULT_VALUE;
                EdgeInsets selfInsetsForType12 = windowInsets.impl.getInsets(7);
                view.setPadding(selfInsetsForType12.left, selfInsetsForType12.top, selfInsetsForType12.right, selfInsetsForType12.bottom);
                return windowInsets;
            case 26:
                int i13 = RadioCreateActivity.defaultFlags;
                EdgeInsets selfInsetsForType13 = windowInsets.impl.getInsets(7);
                view.setPadding(selfInsetsForType13.left, selfInsetsForType13.top, selfInsetsForType13.right, selfInsetsForType13.bottom);
                return windowInsets;
            case 27:
                int i14 = RadioEditActivity.NO_FLAGS;
                EdgeInsets selfInsetsForType14 = windowInsets.impl.getInsets(7);
                view.setPadding(selfInsetsForType14.left, selfInsetsForType14.top, selfInsetsForType14.right, selfInsetsForType14.bottom);
                return windowInsets;
            case 28:
                int i15 = RadioPlayerActivity.DEFAULT_MODE;
                EdgeInsets selfInsetsForType15 = windowInsets.impl.getInsets(7);
                view.setPadding(selfInsetsForType15.left, selfInsetsForType15.top, selfInsetsForType15.right, selfInsetsForType15.bottom);
                return windowInsets;
        }
    }

    /**
     * The handle is not stored. Kind 22 has no case in either switch, so this instance takes both
     * default branches.
     */
    public CompositeCallbacks(SourceHandle sourceHandle) {
        this.kind = 22;
    }
}
