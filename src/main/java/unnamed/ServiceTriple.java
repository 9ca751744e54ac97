/*
 * Immutable holder for one leading, one middle and one trailing component, all fixed at
 * construction.
 */
package unnamed;

public final class ServiceTriple {
    public final LeadingComponent first;
    public final MiddleComponent second;
    public final TrailingComponent third;

    public ServiceTriple(LeadingComponent first, MiddleComponent second, TrailingComponent third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
