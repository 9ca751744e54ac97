// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class KeyTypeDefinitions {
    public static KeyTypeDefinition fromKeyTypes(Object object0) {
        return null;
    }
}
