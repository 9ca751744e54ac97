// Stand-in for a renamed Kotlin coroutine state element.
package unnamed;

public class Element {
}
