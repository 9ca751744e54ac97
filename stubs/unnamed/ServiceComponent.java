// Stand-in for a piece of a bundled library's internals.
package unnamed;

public abstract class ServiceComponent {
    public ServiceHost serviceHost;
    public ServiceComponent(ServiceHost serviceHost) {
        this.serviceHost = serviceHost;
    }
    public void checkInitialized() {
    }
    public abstract boolean refreshLocaleInfo();
}
