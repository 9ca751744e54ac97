/*
 * Supplies one of three Firebase-related objects, chosen by the kind code, each time get() is
 * called. Kind 0 builds in-app messaging Settings from two flags kept in that library's private
 * shared preferences. Kind 1 unwraps the Application held in a ValueDecoder, and kind 2 builds
 * request metadata with the API key, package name and signing-certificate hash. Any other kind
 * returns its source unchanged. Nothing is cached, so every call repeats the preference reads or
 * the package lookup.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.BitSet;

public final class ProviderFactory2 implements Provider {
    public final int kind;
    public final Object source;

    /**
     * Fixes kind 0, so get() expects this provider to yield a SchemaFactory.
     */
    public ProviderFactory2(ProviderModule module, Provider provider) {
        kind = 0;
        this.source = provider;
    }

    @Override
    public final Object get() {
        int i = kind;
        Object obj = source;
        switch (i) {
            case 0:
                SchemaFactory schemaFactory = (SchemaFactory) ((Provider) obj).get();
                Settings settings = new Settings();
                settings.version = 0;
                settings.schema = schemaFactory;
                FirebaseAppHolder firebaseAppHolder = (FirebaseAppHolder) schemaFactory.appHolder;
                firebaseAppHolder.checkNotDeleted();
                SharedPreferences sharedPreferences =
                        ((Application) firebaseAppHolder.context).getSharedPreferences("com.google.firebase.inappmessaging", 0);
                // A stored flag is used as it is. When the key is absent, the default (true for
                // fresh_install) is used and is also passed to schemaFactory.putBoolean.
                boolean zContains = sharedPreferences.contains("fresh_install");
                boolean z = true;
                if (zContains) {
                    z = sharedPreferences.getBoolean("fresh_install", true);
                } else {
                    schemaFactory.putBoolean("fresh_install", true);
                }
                settings.freshInstall = z;
                FirebaseAppHolder firebaseAppHolder2 = (FirebaseAppHolder) schemaFactory.appHolder;
                firebaseAppHolder2.checkNotDeleted();
                SharedPreferences sharedPreferences2 =
                        ((Application) firebaseAppHolder2.context).getSharedPreferences("com.google.firebase.inappmessaging", 0);
                boolean zContains2 = sharedPreferences2.contains("test_device");
                // Unlike fresh_install, test_device defaults to false when nothing is stored.
                boolean z2 = false;
                if (zContains2) {
                    z2 = sharedPreferences2.getBoolean("test_device", false);
                } else {
                    schemaFactory.putBoolean("test_device", false);
                }
                settings.testDevice = z2;
                return settings;
            case 1:
                Application application = (Application) ((ValueDecoder) obj).value;
                ProvisionChecks.checkNotNull(application);
                return application;
            case 2:
                RequestBuilder requestBuilder = (RequestBuilder) obj;
                HeaderName headerName = Metadata2.EMPTY;
                BitSet bitSet = HeaderBits.ALLOWED;
                HeaderEntry headerEntry = new HeaderEntry("X-Goog-Api-Key", headerName);
                HeaderEntry headerEntry2 = new HeaderEntry("X-Android-Package", headerName);
                HeaderEntry headerEntry3 = new HeaderEntry("X-Android-Cert", headerName);
                Metadata2 metadata = new Metadata2();
                FirebaseAppHolder firebaseAppHolder3 = (FirebaseAppHolder) requestBuilder.appHolder;
                firebaseAppHolder3.checkNotDeleted();
                Context context = firebaseAppHolder3.context;
                String packageName = context.getPackageName();
                firebaseAppHolder3.checkNotDeleted();
                metadata.put(headerEntry, firebaseAppHolder3.options.apiKey);
                metadata.put(headerEntry2, packageName);
                firebaseAppHolder3.checkNotDeleted();
                PackageManager packageManager = context.getPackageManager();
                String strH = null;
                try {
                    // Flag 64 is PackageManager.GET_SIGNATURES. Only the first signature is
                    // hashed, with SHA-1, and encoded as upper-case hex, so the 20-byte digest
                    // becomes a 40-character header value.
                    PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 64);
                    if (packageInfo != null) {
                        Signature[] signatureArr = packageInfo.signatures;
                        if (signatureArr != null && signatureArr.length != 0 && signatureArr[0] != null) {
                            MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
                            messageDigest.update(signatureArr[0].toByteArray());
                            strH = ByteEncoding.BASE16.upperCase().encode(messageDigest.digest());
                        }
                    }
                } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException unused) {
                }
                // A missing package, a missing SHA-1 algorithm or an empty signature list leaves
                // strH null, and then X-Android-Cert is left out while the other two headers stay
                // in place.
                if (strH != null) {
                    metadata.put(headerEntry3, strH);
                }
                return metadata;
            default:
                return obj;
        }
    }

    /**
     * The kind code must match the type of the source, for example a ValueDecoder for kind 1 and a
     * RequestBuilder for kind 2, or get() fails with a ClassCastException.
     */
    public ProviderFactory2(Object obj, int i) {
        kind = i;
        this.source = obj;
    }
}
