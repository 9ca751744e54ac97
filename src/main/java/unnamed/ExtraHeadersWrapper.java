/*
 * Holds extra header metadata and rejects null at construction.
 */
package unnamed;

public final class ExtraHeadersWrapper {
  public ExtraHeadersWrapper(Metadata2 extraHeaders) {
    Preconditions2.checkNotNull(extraHeaders, "extraHeaders");
    this.extraHeaders = extraHeaders;
  }
  
  public final Metadata2 extraHeaders;
}
