/*
 * Orders ScoredItem objects by ascending score with Float.compare, which places NaN after every
 * number and -0.0 before 0.0.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

public final class ScoreComparator2 implements Serializable, Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        ScoredItem score1 = (ScoredItem) obj;
        ScoredItem score2 = (ScoredItem) obj2;
        return Float.compare(score1.score, score2.score);
    }
}
