// Stand-in for a renamed media3 holder of the analytics collector.
package unnamed;

public class ListenerHub {
    public Object analytics;
}
