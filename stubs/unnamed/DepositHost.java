// Stand-in for a renamed media3 piece that holds the listener of an export step.
package unnamed;

public final class DepositHost {
    public DepositListener listener;
}
