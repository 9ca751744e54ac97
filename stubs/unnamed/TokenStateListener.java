// Stand-in for Firebase Installations' listener of installation state changes.
package unnamed;

public interface TokenStateListener {
    boolean onFailure(Exception exc);

    boolean onResponse(TokenResponse response);
}
