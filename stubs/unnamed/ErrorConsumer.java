// Stand-in for RxJava's error Consumer, under its renamed name.
package unnamed;

public interface ErrorConsumer {
    void accept(Object error);
}
