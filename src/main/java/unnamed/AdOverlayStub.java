/*
 * Receives binder transactions for an ad overlay and turns each numbered code into a call on the
 * AdOverlayListener methods that this abstract class leaves to subclasses. onTransact reads any
 * arguments from the request parcel, calls the matching callback, then writes a no-exception
 * header to the reply parcel. Codes 6 and 11 also write a result after that header. Codes 1 to 15
 * are handled and return true; any other code returns false.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

public abstract class AdOverlayStub extends Binder2 implements AdOverlayListener {
    public static final int TRANSACTION_BASE;

    static {
        TRANSACTION_BASE = 0;
    }

    public AdOverlayStub() {
        super("com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
    }

    @Override
    public final boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2) {
        ClassLoader classLoader;
        // value holds the parcelable read by codes 1, 6 and 12 before it is cast to Bundle or
        // Intent.
        Object value;
        switch (n) {
            default: {
                return false;
            }
            case 14: {
                this.onBackPressed();
                parcel2.writeNoException();
                break;
            }
            case 13: {
                // Code 13 only consumes a binder argument and replies with no exception; no
                // listener method is called for it.
                ContextHolder3.asInterface(parcel.readStrongBinder());
                ParcelUtils.checkFullyRead(parcel);
                parcel2.writeNoException();
                break;
            }
            case 12: {
                // For code 12 the request code, the result code and the optional Intent are read
                // in this order, which must match the order the caller wrote them in.
                final int requestCode = parcel.readInt();
                final int resultCode = parcel.readInt();
                value = ParcelUtils.createParcelable(parcel, Intent.CREATOR);
                ParcelUtils.checkFullyRead(parcel);
                this.onActivityResult(requestCode, resultCode, (Intent) value);
                parcel2.writeNoException();
                break;
            }
            case 11: {
                final boolean showing = this.isShowing();
                parcel2.writeNoException();
                classLoader = ParcelUtils.CLASS_LOADER;
                // The boolean travels as an int, 1 for showing and 0 otherwise. It is written
                // after the no-exception header, so the caller reads the header first.
                parcel2.writeInt(showing ? 1 : 0);
                break;
            }
            case 10: {
                this.onDestroy();
                parcel2.writeNoException();
                break;
            }
            case 9: {
                this.onRestart();
                parcel2.writeNoException();
                break;
            }
            case 8: {
                this.onUserLeave();
                parcel2.writeNoException();
                break;
            }
            case 7: {
                this.onPostCreate();
                parcel2.writeNoException();
                break;
            }
            case 6: {
                value = ParcelUtils.createParcelable(parcel, Bundle.CREATOR);
                ParcelUtils.checkFullyRead(parcel);
                // onSaveState may fill the Bundle passed in, and that same Bundle is then written
                // back after the header, so the caller receives the saved state.
                this.onSaveState((Bundle) value);
                parcel2.writeNoException();
                ParcelUtils.writeParcelable(parcel2, (Bundle) value);
                break;
            }
            case 5: {
                this.onStop();
                parcel2.writeNoException();
                break;
            }
            case 4: {
                this.onPause();
                parcel2.writeNoException();
                break;
            }
            case 3: {
                this.onResume();
                parcel2.writeNoException();
                break;
            }
            case 2: {
                this.onStart();
                parcel2.writeNoException();
                break;
            }
            case 1: {
                value = ParcelUtils.createParcelable(parcel, Bundle.CREATOR);
                ParcelUtils.checkFullyRead(parcel);
                this.onOverlayCreated((Bundle) value);
                parcel2.writeNoException();
                break;
            }
            case 15: {
                final int requestCode = parcel.readInt();
                // Code 15 reads the request code, the permission names and the grant results in
                // that order before dispatching them.
                final String[] stringArray = parcel.createStringArray();
                final int[] intArray = parcel.createIntArray();
                ParcelUtils.checkFullyRead(parcel);
                this.onRequestPermissionsResult(requestCode, stringArray, intArray);
                parcel2.writeNoException();
                break;
            }
        }
        // Reached only by the handled codes, because the default branch returns false on its own.
        return true;
    }
}
