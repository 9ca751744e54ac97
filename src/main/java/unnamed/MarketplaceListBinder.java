package unnamed;

/** A response handler that binds a list to the screen it belongs to, the owner. */
public abstract class MarketplaceListBinder {
    public Object owner;
}
