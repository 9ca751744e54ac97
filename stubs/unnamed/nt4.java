// Stand-in for a piece of gRPC: a call status, a code and its description.
package unnamed;

public class nt4 {
    public static final nt4 n = new nt4("UNAVAILABLE", null);
    public final String code;
    public final String description;

    public nt4(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public nt4 h(String description) {
        return new nt4(code, description);
    }
}
