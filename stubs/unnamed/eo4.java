// Stand-in for a piece of a bundled library.
package unnamed;

public class eo4 {
    public Object onSuccess(Boolean flag) {
        return null;
    }

    public Object onError(Throwable throwable) {
        return null;
    }

    public Object c(ActionObserver actionObserver) {
        return null;
    }
}
