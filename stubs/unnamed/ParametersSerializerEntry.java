// Stand-in for a piece of Tink.
package unnamed;

public class ParametersSerializerEntry {
    public Class type;
    public ParamsSerializeAction paramsSerializeAction;
    public ParametersSerializerEntry(Class type, ParamsSerializeAction paramsSerializeAction) {
        this.type = type;
        this.paramsSerializeAction = paramsSerializeAction;
    }
}
