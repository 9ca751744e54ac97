// Stand-in for RxJava's Disposable, under its renamed name.
package unnamed;

public interface g61 {
    /** Disposes the resource. */
    void d();
}
