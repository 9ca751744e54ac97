package unnamed;

/** Runs a PIN-protected action once the wallet PIN was typed. */
public interface ProtectionInvoker {
    void onPinEntered(String pin);
}
