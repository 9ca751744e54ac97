// Stands in for an obfuscated callback interface of a bundled library that ActionDispatcher
// implements; its one method is declared by the other interfaces ActionDispatcher implements.
package unnamed;

public interface rg0 {
}
