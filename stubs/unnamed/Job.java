// Stands in for a bundled library's unit of work, run by a dispatcher, under its renamed name.
package unnamed;

public interface Job {
    void run() throws Exception;
}
