// Stand-in for the renamed ads SDK class whose name is reported when the feature check falls back.
package unnamed;

public final class FallbackHost {
}
