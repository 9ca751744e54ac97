// Stand-in for a piece of Tink.
package unnamed;

public abstract class Parameters {
    public hr8 preferredLanguages;
    public Object preferredRole;
    public Object allowed;
    public abstract boolean hasIdRequirement();
}
