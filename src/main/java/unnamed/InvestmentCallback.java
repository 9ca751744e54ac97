package unnamed;

/** Receives the PIN that the administrator typed. */
public interface InvestmentCallback {
    void submitInvestment(String pin);
}
