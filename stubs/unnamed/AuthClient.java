// Stand-in for a piece of a bundled library.
package unnamed;

public class AuthClient {
    public Token token;
    public Account2 account2;
    public String text;

    public AuthClient(Token token, Account2 account2, String text) {
        this.token = token;
        this.account2 = account2;
        this.text = text;
    }
}
