// Stands in for Tink's ParametersSerializer (for serialized parameters), under its renamed name.
package unnamed;

public class ParametersSerializer {
    public final Class parametersClass;

    public ParametersSerializer(Class parametersClass) {
        this.parametersClass = parametersClass;
    }
}
