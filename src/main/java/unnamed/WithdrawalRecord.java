package unnamed;

/** One withdrawal request, as the withdrawn-messages screen lists it. */
public final class WithdrawalRecord {
    public String userName;
    public String memberNumber;
    public String amountWithdrawn;
    public String mainBalance;
    public String bonusBalance;
    public String userId;
    public String email;
    public String timestamp;
    public String userPhoneNumber;
}
