// Stand-in for a piece of protobuf's runtime: a message built with required fields missing.
package unnamed;

public class BuilderException extends RuntimeException {
    public BuilderException(String message) {
        super(message);
    }

    public ParseFailure toParseFailure() {
        return new ParseFailure(getMessage(), null);
    }
}
