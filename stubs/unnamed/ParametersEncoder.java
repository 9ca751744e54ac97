// Stands in for Tink's ParametersSerializer (for encoded parameters), under its renamed name.
package unnamed;

public class ParametersEncoder {
    public final Class parametersClass;

    public ParametersEncoder(Class parametersClass) {
        this.parametersClass = parametersClass;
    }
}
