package unnamed;

import java.util.Comparator;

import org.json.JSONObject;

/** Orders one owner's posts best first, by ProfileCodec.scorePost under the feed's shuffle seed. */
public final class PostComparator implements Comparator<Object> {
    public final long seed;

    public PostComparator(long seed) {
        this.seed = seed;
    }

    @Override
    public final int compare(Object first, Object second) {
        return Double.compare(ProfileCodec.scorePost((JSONObject) second, seed),
                ProfileCodec.scorePost((JSONObject) first, seed));
    }
}
