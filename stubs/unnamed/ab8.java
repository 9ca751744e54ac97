// Stands in for a renamed media3 SEI reader: its track outputs.
package unnamed;

public class ab8 {
    public Object b;
}
