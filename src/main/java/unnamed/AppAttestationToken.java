/*
 * Builds a string token describing the running app. A request message gets the configured package
 * ID, a fixed SDK version string, the package name, the current time, seconds since a
 * caller-supplied start, an optional signing-certificate hash and the version code. The crypto
 * client wraps the serialized request and returns a builder for an outer message, which is stamped
 * with type 5 and version 2, serialized again and encoded to text. Each call runs inside a trace
 * scope that records any thrown error and is ended in a finally block.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class AppAttestationToken {
    public final Context context;
    public final ComponentProvider factory;
    public final CryptoClient client;
    public final String packageId;
    public final boolean includeSignature;

    /**
     * The package ID and signature flag are read from the config once, so createToken sees the
     * values present at construction.
     */
    public AppAttestationToken(Context context, ComponentProvider componentProvider, CryptoClient cryptoClient, AppConfig2 appConfig2) {
        this.context = context;
        this.factory = componentProvider;
        this.client = cryptoClient;
        this.packageId = appConfig2.getPackageId();
        this.includeSignature = appConfig2.shouldIncludeSignature();
    }

    /**
     * startMillis is a wall-clock value in milliseconds and is used only for the elapsed-seconds
     * field.
     */
    public final String createToken(long startMillis) {
        TraceScope traceScope = this.factory.openTraceScope(55);
        try {
            traceScope.start();
            ForwardingParams requestBuilder = RequestProto.newBuilder();
            String packageIdValue = this.packageId;
            // Every setter call is preceded by copyOnWrite on the builder; keep that pairing when
            // adding fields.
            requestBuilder.copyOnWrite();
            ((RequestProto) requestBuilder.instance).setPackageId(packageIdValue);
            requestBuilder.copyOnWrite();
            ((RequestProto) requestBuilder.instance).setSdkVersion("0.904631200");
            String packageName = this.context.getPackageName();
            requestBuilder.copyOnWrite();
            ((RequestProto) requestBuilder.instance).setPackageName(packageName);
            // Integer division truncates to whole seconds, so 1,700,000,000,999 ms becomes
            // 1,700,000,000.
            long jCurrentTimeMillis = System.currentTimeMillis() / 1000;
            requestBuilder.copyOnWrite();
            ((RequestProto) requestBuilder.instance).setTimestampSeconds(jCurrentTimeMillis);
            // Elapsed time is truncated too: a start 2,999 ms ago gives 2, and a start later than
            // now gives a negative value.
            long jCurrentTimeMillis2 = (System.currentTimeMillis() - startMillis) / 1000;
            requestBuilder.copyOnWrite();
            ((RequestProto) requestBuilder.instance).setElapsedSeconds(jCurrentTimeMillis2);
            if (this.includeSignature) {
                // "E" is sent when the signing certificate cannot be read.
                String signatureHash = "E";
                try {
                    // Only the first signer in the array is hashed; a null or empty array also
                    // leaves "E".
                    Signature[] signatureArr = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 64).signatures;
                    if (signatureArr != null && signatureArr.length > 0) {
                        byte[] digest = MessageDigest.getInstance("SHA-1").digest(signatureArr[0].toByteArray());
                        StringBuilder sb = new StringBuilder();
                        for (byte b : digest) {
                            // Masking with 255 gives the unsigned byte value and single digits get
                            // a leading zero, so 0x0A becomes "0a" and a 20-byte SHA-1 digest
                            // yields 40 hex characters.
                            String hexString = Integer.toHexString(b & 255);
                            if (hexString.length() == 1) {
                                sb.append('0');
                            }
                            sb.append(hexString);
                        }
                        // Base64 is applied to the lowercase hex text as UTF-8 bytes, not to the
                        // raw digest bytes.
                        signatureHash = Base64.encodeToString(sb.toString().getBytes(StandardCharsets.UTF_8), 11);
                    }
                } catch (Exception unused) {
                }
                requestBuilder.copyOnWrite();
                ((RequestProto) requestBuilder.instance).setSignatureHash(signatureHash);
            }
            try {
                // A NameNotFoundException falls back to version code -1.
                long versionCode = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionCode;
                requestBuilder.copyOnWrite();
                ((RequestProto) requestBuilder.instance).setVersionCode(versionCode);
            } catch (PackageManager.NameNotFoundException unused2) {
                requestBuilder.copyOnWrite();
                ((RequestProto) requestBuilder.instance).setVersionCode(-1L);
            }
            CryptoClient cryptoClient = this.client;
            boolean initialized;
            // The initialized flag is read under the client's monitor; initialize runs after the
            // lock is released.
            synchronized (cryptoClient) {
                initialized = cryptoClient.initialized;
            }
            if (!initialized) {
                cryptoClient.initialize();
            }
            // The client receives a null first argument and the serialized request, and returns a
            // builder over the outer message.
            ForwardingParams envelopeBuilder = cryptoClient.wrapRequest(null, ((RequestProto) requestBuilder.build()).toByteArray());
            envelopeBuilder.copyOnWrite();
            ((ResponseProto) envelopeBuilder.instance).setType(5);
            envelopeBuilder.copyOnWrite();
            ((ResponseProto) envelopeBuilder.instance).setVersion(2);
            byte[] payloadBytes = ((ResponseProto) envelopeBuilder.build()).toByteArray();
            CipherHelper cipherHelper = CipherHelper.DEFAULT;
            // When the default codec has padding set, a codec with the same alphabet and null
            // padding is built for this call; otherwise the default is used unchanged.
            CipherHelper encoding = cipherHelper.padding != null ? new KeyedCodec(cipherHelper.alphabet, null) : cipherHelper;
            return encoding.encode(payloadBytes, payloadBytes.length);
        } catch (Throwable th) {
            // The failure is recorded on the trace scope and rethrown unchanged.
            traceScope.recordFailure(th);
            throw th;
        } finally {
            traceScope.end();
        }
    }
}
