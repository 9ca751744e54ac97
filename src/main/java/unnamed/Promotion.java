package unnamed;

/** A buyer's purchase statistics ("UserPurchaseStatistics") as the top buyers list maps them. */
public final class Promotion {
    public String userName;
    public long totalPurchases;

    public Promotion() {
    }
}
