// Stands in for Bouncy Castle's X9ECParameters, under its renamed name.
package unnamed;

public class Mapping {
}
