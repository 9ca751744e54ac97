/*
 * Orders string keys by a score, highest first, and recomputes both scores on every comparison. A
 * key's score is its hash, mixed with seed plus salt and scaled by 0.9, plus the score of its list
 * in the map, mixed with 37 times salt plus seed.
 */
package unnamed;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

public final class ScoreComparator implements Comparator {
    public final LinkedHashMap scores;
    public final long seed;
    public final int salt;

    public ScoreComparator(LinkedHashMap linkedHashMap, long seed, int salt) {
        this.scores = linkedHashMap;
        this.seed = seed;
        this.salt = salt;
    }

    @Override
    public final int compare(Object first, Object second) {
        String firstKey = (String) first;
        String secondKey = (String) second;
        LinkedHashMap map = this.scores;
        List firstList = (List) map.get(firstKey);
        long saltValue = salt;
        long seedValue = seed;
        // With salt 2 and seed 5, the list seed is 37 * 2 + 5 = 79 and the hash seed is 7.
        long listSeed = 37L * saltValue + seedValue;
        double firstListScore = ProfileCodec.computeListScore(listSeed, firstList);
        long hashSeed = seedValue + saltValue;
        double firstValue = ProfileCodec.hashToUnit(firstKey, hashSeed) * 0.9 + firstListScore;
        double secondListScore = ProfileCodec.computeListScore(listSeed, (List) map.get(secondKey));
        // Higher scores sort first
        return Double.compare(ProfileCodec.hashToUnit(secondKey, hashSeed) * 0.9 + secondListScore, firstValue);
    }
}
