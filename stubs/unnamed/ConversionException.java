// Stands in for a renamed ads mediation conversion failure.
package unnamed;

public class ConversionException extends Exception {
    public ConversionException(String message) {
        super(message);
    }
}
