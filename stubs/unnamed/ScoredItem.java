// Stand-in for a bundled library's scored item (count, score and two names), under its renamed name.
package unnamed;

public class ScoredItem {
    public int count;
    public int score;
    public String primaryName;
    public String secondaryName;
}
