// Stand-in for RxJava's UndeliverableException, under its renamed name: an error no consumer took.
package unnamed;

public final class WrappedError extends IllegalStateException {
    public WrappedError(Throwable cause) {
        super("The exception could not be delivered to the consumer because it has already canceled/disposed the flow or the exception has nowhere to go to begin with.", cause);
    }
}
