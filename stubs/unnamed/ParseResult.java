// Stand-in for Google Mobile Ads' loaded mediation adapter with its response info and class name.
package unnamed;

public final class ParseResult {
    public final MediationAdapterWrapper adapter;
    public final ResponseInfo responseInfo;
    public final String className;

    public ParseResult(MediationAdapterWrapper adapter, ResponseInfo responseInfo, String className) {
        this.adapter = adapter;
        this.responseInfo = responseInfo;
        this.className = className;
    }
}
