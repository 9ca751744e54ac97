// Stand-in for a piece of Kotlin coroutines: the scope a suspended block runs in.
package unnamed;

public class Scope {
}
