// Stands in for a bundled library's output sink, under its renamed name; LogSink is one.
package unnamed;

public interface OutputSink {
}
