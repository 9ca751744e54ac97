// Stand-in for a piece of Guava.
package unnamed;

public class ApiError {
    public int code;
}
