// Stand-in for ExoPlayer's shared holder of a service-side object (wake lock, player service), under its renamed name.
package unnamed;

public class ServiceBinding {
    /** The held object; readers synchronize on the binding. */
    public Object value;
}
