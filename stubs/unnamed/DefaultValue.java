// Stand-in for a renamed bundled default-value holder.
package unnamed;

public final class DefaultValue {
}
