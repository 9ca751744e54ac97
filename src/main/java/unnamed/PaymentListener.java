package unnamed;

/** Told when a payment id has been created for an item. */
public interface PaymentListener {
    void onPaymentCreated(ItemHolder item);
}
