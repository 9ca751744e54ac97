/*
 * Builds API clients for two named identity APIs, credential saving and sign-in, and ties each
 * client to a HiddenActivity. The type of the options argument selects the constructor overload,
 * and that overload picks the descriptor. Every instance gets its own session id from
 * DeviceIdProvider.
 */
package unnamed;

import androidx.credentials.playservices.HiddenActivity;

public final class CredentialsClient extends ApiClient {
    public static final ApiDescriptor CREDENTIAL_SAVING_API;
    public static final ApiDescriptor SIGN_IN_API;
    public final String sessionId;

    static {
        ByteConverter savingKey = new ByteConverter(14, (byte) 0);
        ApiOptionsFactory savingFactory = new ApiOptionsFactory(5);
        CREDENTIAL_SAVING_API = new ApiDescriptor("Auth.Api.Identity.CredentialSaving.API", savingFactory, savingKey);
        ByteConverter signInKey = new ByteConverter(14, (byte) 0);
        ApiOptionsFactory signInFactory = new ApiOptionsFactory(7);
        SIGN_IN_API = new ApiDescriptor("Auth.Api.Identity.SignIn.API", signInFactory, signInKey);
    }

    public CredentialsClient(HiddenActivity activity, SignInRequest options) {
        super(activity, activity, CREDENTIAL_SAVING_API, options, ClientSettings.DEFAULT);
        this.sessionId = DeviceIdProvider.generate();
    }

    public CredentialsClient(HiddenActivity activity, SignInCallback options) {
        super(activity, activity, SIGN_IN_API, options, ClientSettings.DEFAULT);
        this.sessionId = DeviceIdProvider.generate();
    }
}
