// Stand-in for Firebase Auth's failure to parse a server response.
package unnamed;

public class ParseException extends Exception {
    public ParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
