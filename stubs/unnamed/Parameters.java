// Stand-in for a piece of Tink.
package unnamed;

public abstract class Parameters {
    public Object preferredLanguages;
    public Object preferredRole;
    public Object allowed;
    public abstract boolean hasIdRequirement();
}
