// Stand-in for a piece of Guava.
package unnamed;

public class SafeBrowsingConfig {
    public Object headerNames;
    public String configId;
}
