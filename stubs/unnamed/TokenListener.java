// Stand-in for Firebase App Check's listener of new tokens.
package unnamed;

public interface TokenListener {
    void onToken(TokenResult result);
}
