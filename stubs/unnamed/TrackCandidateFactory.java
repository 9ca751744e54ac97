// Stand-in for media3's track selector factory of per-track candidates, under a renamed name.
package unnamed;

public interface TrackCandidateFactory {
    HdmiState buildRequests(int i, TrackGroupInfo state, int[] serializers);
}
