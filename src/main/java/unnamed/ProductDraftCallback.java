package unnamed;

/** Receives the answer to a marketplace product draft (ApiClient.createProductDraft). */
public interface ProductDraftCallback extends ResponseCallback {
}
