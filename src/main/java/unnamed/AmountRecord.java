/*
 * Buffer2 subclass that hands its int argument to the parent constructor and adds a public long
 * amount.
 */
package unnamed;

public class AmountRecord extends Buffer2
{
    public long amount;

    public AmountRecord(final int n) {
        super(n);
    }
}
