/*
 * Declares an abstract subtype of Parameters that adds no members of its own.
 */
package unnamed;

public abstract class BaseSharedState extends Parameters {
}
