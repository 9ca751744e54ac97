// Stand-in for a piece of Guava.
package unnamed;

public class ReportBuilder {
    public void copyOnWrite() {
    }
    public Object instance;
}
