// Stand-in for a bundled library's ranked entry (rank, then order, then flag), under its renamed name.
package unnamed;

public class RankedEntry {
    public long rank;
    public int order;
    public boolean flag;
}
