/*
 * Adapts NativeAd to a backend reached through remote calls. The constructor reads images, custom
 * texts and the media image once, wrapping each binder item. The getters forward each call to the
 * backend when it is made. Each remote call catches RemoteException, logs it and falls back to
 * null or to what was collected so far, so a failing backend leads to missing values rather than
 * thrown exceptions.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class NativeAdImpl extends NativeAd {
    public final AdImage2 mediaContent;
    public final NativeAdBackend delegate;
    /**
     * Filled only in the constructor; if the backend throws partway through, it keeps the items
     * added before the failure.
     */
    public final ArrayList images = new ArrayList();
    public final ArrayList descriptors = new ArrayList();

    public NativeAdImpl(NativeAdBackend object) {
        new AtomicLong();
        this.delegate = object;
        // Stays null unless the media image call succeeds with a non-null value, so mediaContent
        // is null when that call fails.
        AdImage2 adImage2 = null;
        try {
            List list = object.getImages();
            if (list != null) {
                for (Object item : list) {
                    // Items that are not binders, or that asInterface turns into null, are
                    // skipped, so images can be shorter than the backend's list.
                    ImageBinder imageBinder = item instanceof IBinder ? ImageBinderStub.asInterface((IBinder) item) : null;
                    if (imageBinder != null) {
                        this.images.add(new AdImage2(imageBinder));
                    }
                }
            }
        } catch (RemoteException e) {
            Logger5.error("", e);
        }
        try {
            // Runs in its own try block, so a failure while fetching images does not stop custom
            // texts from being read.
            List list2 = this.delegate.getCustomTexts();
            if (list2 != null) {
                for (Object item : list2) {
                    SessionService2 textBinder = item instanceof IBinder ? TextBinderStub.asInterface((IBinder) item) : null;
                    if (textBinder != null) {
                        this.descriptors.add(new CustomText(textBinder));
                    }
                }
            }
        } catch (RemoteException e) {
            Logger5.error("", e);
        }
        try {
            ImageBinder mediaImage = this.delegate.getMediaImage();
            if (mediaImage != null) {
                adImage2 = new AdImage2(mediaImage);
            }
        } catch (RemoteException e) {
            Logger5.error("", e);
        }
        this.mediaContent = adImage2;
        try {
            if (this.delegate.getAdValue() != null) {
                new AdValueHolder(this.delegate.getAdValue(), 3);
            }
        } catch (RemoteException e) {
            Logger5.error("", e);
        }
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd
    public final void a() {
        try {
            this.delegate.destroy();
        } catch (RemoteException e) {
            Logger5.error("", e);
        }
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd
    public final String b() {
        try {
            return this.delegate.getHeadline();
        } catch (RemoteException e) {
            Logger5.error("", e);
            return null;
        }
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd
    public final String c() {
        try {
            return this.delegate.getBody();
        } catch (RemoteException e) {
            Logger5.error("", e);
            return null;
        }
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd
    public final AdImage d() {
        // Null here covers both a RemoteException and a backend that has no icon.
        ImageDelegate imageDelegate = null;
        try {
            imageDelegate = this.delegate.getIcon();
        } catch (RemoteException e) {
            Logger5.error("", e);
        }
        if (imageDelegate != null) {
            return new AdImage(imageDelegate);
        }
        return null;
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd
    public final NativeAdHandle e() {
        try {
            return this.delegate.getHandle();
        } catch (RemoteException e) {
            Logger5.error("", e);
            return null;
        }
    }

    public final String getStore() {
        try {
            return this.delegate.getStore();
        } catch (RemoteException e) {
            Logger5.error("", e);
            return null;
        }
    }

    public final String getPrice() {
        try {
            return this.delegate.getPrice();
        } catch (RemoteException e) {
            Logger5.error("", e);
            return null;
        }
    }

    public final MediaViewWrapper getMediaView() {
        try {
            // The backend is queried twice, once for the null check and once for the value that
            // gets wrapped.
            if (this.delegate.getMediaView() != null) {
                return new MediaViewWrapper(this.delegate.getMediaView());
            }
        } catch (RemoteException e) {
            Logger5.error("", e);
        }
        return null;
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd
    public final void recordEvent(Bundle bundle) {
        try {
            this.delegate.recordEvent(bundle);
        } catch (RemoteException e) {
            // This call logs a message naming the failed action, and the event is not recorded.
            Logger5.error("Failed to record native event", e);
        }
    }
}
