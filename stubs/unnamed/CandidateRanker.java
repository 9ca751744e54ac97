// Stands in for media3's track candidate ranking, under another of its names.
package unnamed;

public interface CandidateRanker {
    boolean matches(Object item);

    int priorityOf(Object item);
}
