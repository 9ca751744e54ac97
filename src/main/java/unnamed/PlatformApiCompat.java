/*
 * Static wrappers around newer JobInfo.Builder and PackageManager calls. The three checksum
 * methods make the identical requestChecksums call: splits are excluded, the value 8 is passed as
 * the required set, and the caller's installer list and callback are forwarded.
 */
package unnamed;

import android.app.job.JobInfo;
import android.content.pm.PackageManager;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

/**
 * Helper class to access modern API's in a backwards compatible way.
 */
public abstract class PlatformApiCompat {
    public static void setExpedited(JobInfo.Builder builder) {
        // JobInfo.Builder.setExpedited exists only from API 31, so callers must check the SDK
        // level before calling it.
        builder.setExpedited(true);
    }
    public static void requestChecksums(PackageManager packageManager, String packageName, ArrayList trustedInstallers, ChecksumCallback callback) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // requestChecksums also needs API 31. It throws NameNotFoundException for an unknown
        // package and CertificateEncodingException when an installer certificate cannot be
        // encoded.
        packageManager.requestChecksums(packageName, false, 8, trustedInstallers, callback);
    }
    public static void requestChecksumsLegacy(PackageManager packageManager, String packageName, ArrayList trustedInstallers, ChecksumCallback callback) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(packageName, false, 8, trustedInstallers, callback);
    }
    public static void requestChecksumsFallback(PackageManager packageManager, String packageName, ArrayList trustedInstallers, ChecksumCallback callback) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(packageName, false, 8, trustedInstallers, callback);
    }
}
