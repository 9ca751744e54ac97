// Stand-in for a piece of Guava.
package unnamed;

public class EmptyQueueException extends RuntimeException {
}
