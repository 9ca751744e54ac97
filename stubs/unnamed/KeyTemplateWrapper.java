// Stand-in for a piece of Tink.
package unnamed;

public class KeyTemplateWrapper {
    public TypeUrl typeUrl;
    public KeyParsingFn keyParsingFn;
    public KeyTemplateWrapper(TypeUrl typeUrl, KeyParsingFn keyParsingFn) {
        this.typeUrl = typeUrl;
        this.keyParsingFn = keyParsingFn;
    }
}
