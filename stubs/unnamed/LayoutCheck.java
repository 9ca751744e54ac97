// Stand-in for a piece of Guava.
package unnamed;

public class LayoutCheck {
    public LayoutSpec layoutSpec;
    public Measurer measurer;
    public LayoutCheck(LayoutSpec layoutSpec, Measurer measurer) {
        this.layoutSpec = layoutSpec;
        this.measurer = measurer;
    }
}
