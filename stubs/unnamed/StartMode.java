// Stands in for Kotlin coroutines' CoroutineStart, under its renamed name.
package unnamed;

public enum StartMode {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED
}
