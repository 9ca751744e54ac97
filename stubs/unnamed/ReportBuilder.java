// Stand-in for a piece of Guava.
package unnamed;

public class ReportBuilder extends MessageBuilder {
    public void copyOnWrite() {
    }
    public Object instance;
}
