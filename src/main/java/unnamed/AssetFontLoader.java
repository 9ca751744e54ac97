/*
 * Holds what one font load needs: a request, an executor, a target file and a byte set chosen by
 * SDK level. openAssetStream opens an asset through its file descriptor. notifyResult sends a
 * result code and data to a ResultRunnable on the executor.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetFontLoader {

  public final String providerName;
  public final FontRequest fontRequest;
  public final Executor executor;
  public final File fontFile;
  public FontEntry[] fontEntries;
  public byte[] signature;
  public boolean loading = false;

  public final byte[] certificates;

  /** Picks the byte set that matches the running SDK level, or null when none does. */
  public AssetFontLoader(AssetManager assets, Executor executor, FontRequest fontRequest, String fontName, File fontFile) {
    this.executor = executor;
    this.fontRequest = fontRequest;
    this.providerName = fontName;
    this.fontFile = fontFile;
    int sdkInt = Build.VERSION.SDK_INT;
    byte[] certificates;
    // Levels 31 and up share one set, 28 to 30 share another, and 26 and 27 each have their own.
    // For example, SDK 29 takes the 28–30 set and SDK 25 takes null.
    if (sdkInt >= 31) {
      certificates = CertificateSets.CERTS_API_31;
    } else {
      switch (sdkInt) {
        case 26:
          certificates = CertificateSets.CERTS_API_26;
          break;
        case 27:
          certificates = CertificateSets.CERTS_API_27;
          break;
        case 28:
        case 29:
        case 30:
          certificates = CertificateSets.CERTS_API_28_30;
          break;
        default:
          certificates = null;
      }
    }

    this.certificates = certificates;
  }

  /** Opens an input stream for the provided asset. */
  public final FileInputStream openAssetStream(AssetManager assets, String assetPath) throws IOException {
    try {
      AssetFileDescriptor fd = assets.openFd(assetPath);
      return fd.createInputStream();
    } catch (FileNotFoundException e) {
      // If the message mentions "compressed", the font request is told the asset is unsupported.
      // Either way the caller gets null instead of an exception, so it must check for null.
      String message = e.getMessage();
      if (message != null && message.contains("compressed")) {
        this.fontRequest.notifyUnsupported();
      }

      return null;
    }
  }


  /** Posts the result code and its data to the executor. */
  public final void notifyResult(int resultCode, Serializable result) {
    ResultRunnable task = new ResultRunnable(this, resultCode, 3, result);
    this.executor.execute(task);
  }
}
