/*
 * Callback interface whose single method receives an ObserverEvent.
 */
package unnamed;

public interface ResultCallback4 {
    void onEvent(ObserverEvent observerEvent);
}
