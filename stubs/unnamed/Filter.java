// Stand-in for a renamed bundled predicate (Glide's model filter, Firestore's index segment filter).
package unnamed;

public interface Filter {
    boolean test(Object value);
}
