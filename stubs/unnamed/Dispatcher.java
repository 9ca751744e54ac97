// Stand-in for a renamed bundled dispatcher: it runs posted work and takes the errors of jobs.
package unnamed;

public interface Dispatcher {
    void post(Runnable work);

    void onError(Exception error);
}
