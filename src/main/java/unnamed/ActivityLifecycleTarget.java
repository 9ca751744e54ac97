/*
 * Final session type whose constructor hands its proto message straight to BaseSession.
 */
package unnamed;

public final class ActivityLifecycleTarget extends BaseSession {
    public ActivityLifecycleTarget(ProtoMessage5 proto) {
        super(proto);
    }
}
