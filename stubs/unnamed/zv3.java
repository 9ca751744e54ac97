// Stand-in for Firebase's component Provider, under its renamed name.
package unnamed;

public interface zv3 {
    Object get();
}
