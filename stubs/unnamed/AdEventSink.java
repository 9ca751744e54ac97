// Stand-in for Mobile Ads' receiver of ad events, under a renamed name.
package unnamed;

public interface AdEventSink {
    void dispatchEvent(Object params, String event);
}
