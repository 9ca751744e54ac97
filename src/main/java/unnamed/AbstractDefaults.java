/*
 * Abstract ConfigurableOptions base that exposes one shared DefaultOptions2 instance, built with
 * 6.
 */
package unnamed;

public abstract class AbstractDefaults implements ConfigurableOptions {
    public static final DefaultOptions2 defaultOptions = new DefaultOptions2(6);
}
