// Stand-in for a piece of Tink.
package unnamed;

public class ParametersParserEntry {
    public TypeUrlBytes typeUrlBytes;
    public ParamsParseAction paramsParseAction;
    public ParametersParserEntry(TypeUrlBytes typeUrlBytes, ParamsParseAction paramsParseAction) {
        this.typeUrlBytes = typeUrlBytes;
        this.paramsParseAction = paramsParseAction;
    }
}
