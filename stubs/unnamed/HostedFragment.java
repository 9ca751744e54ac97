// Stand-in for AndroidX Fragment's Fragment, under another of its names.
package unnamed;

public class HostedFragment extends FragmentHost {
}
