// Stand-in for Kotlin's one-argument function type, under its renamed name.
package unnamed;

public interface xa2 {
    Object invoke(Object value);
}
