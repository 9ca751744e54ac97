// Stand-in for AndroidX Fragment's strict mode Violation.
package unnamed;

public abstract class FragmentPolicyViolation extends RuntimeException {
    public final HostedFragment fragment;

    public FragmentPolicyViolation(HostedFragment fragment, String message) {
        super(message);
        this.fragment = fragment;
    }
}
