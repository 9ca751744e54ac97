// Stand-in for Firebase Auth's helper that wraps a response parse failure.
package unnamed;

public final class ParseFailures {
    public static ParseException wrap(Exception error, String className, String json) {
        return new ParseException("Failed to parse " + className + " for string [" + json + "] with exception: " + error, error);
    }
}
