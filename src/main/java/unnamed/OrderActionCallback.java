package unnamed;

/** The answer of a seller's order action. */
public interface OrderActionCallback extends ResponseCallback {
}
