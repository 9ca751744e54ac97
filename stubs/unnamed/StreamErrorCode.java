// Stand-in for Firestore's stream state, under a renamed name.
package unnamed;

public enum StreamErrorCode {
    Initial,
    Starting,
    Open,
    Healthy,
    Error,
    Backoff
}
