// Stand-in for Google Mobile Ads' wrapper around a mediation adapter.
package unnamed;

public final class MediationAdapterWrapper {
    public AdapterInterface adapter;
}
