// Stand-in for a piece of Tink.
package unnamed;

public class ParametersWrapper {
    public Class type;
    public ParametersSerializationFn parametersSerializationFn;
    public ParametersWrapper(Class type, ParametersSerializationFn parametersSerializationFn) {
        this.type = type;
        this.parametersSerializationFn = parametersSerializationFn;
    }
}
