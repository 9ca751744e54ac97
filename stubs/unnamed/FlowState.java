// Stand-in for a piece of Kotlin coroutines.
package unnamed;

public class FlowState {
}
