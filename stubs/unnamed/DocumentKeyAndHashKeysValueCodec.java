// Stand-in for a renamed bundled codec of a document key and its hash keys.
package unnamed;

public class DocumentKeyAndHashKeysValueCodec {
}
