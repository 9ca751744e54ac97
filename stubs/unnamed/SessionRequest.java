// Stand-in for a renamed media3 metrics request builder.
package unnamed;

public class SessionRequest {
    public SessionListener listener;

    public Object build() {
        return this;
    }
}
