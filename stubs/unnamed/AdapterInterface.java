// Stand-in for a piece of Google Mobile Ads: a mediation adapter.
package unnamed;

public interface AdapterInterface {
    void pause();

    void resume();

    void destroy();

    void attachContext(ContextHolder3 context);
}
