package unnamed;

import android.view.ViewGroup;

public final class ContainerFragmentException extends FragmentPolicyViolation {
    public final ViewGroup container;

    // kind 1 reports a container of the wrong type, any other kind a <fragment> tag usage.
    public ContainerFragmentException(HostedFragment fragment, ViewGroup container, int kind) {
        super(fragment, kind == 1
                ? "Attempting to add fragment " + fragment + " to container " + container + " which is not a FragmentContainerView"
                : "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container);
        this.container = container;
    }
}
