// Stands in for a Play services ads configuration task, under another of its names.
package unnamed;

public class ConfigResultTask {
    public ConfigResultTask(Object... args) {
    }
}
