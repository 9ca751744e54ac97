// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class StatusMessageBuilder {
    public StatusMessage statusMessage;
    public StatusMessageBuilder(StatusMessage statusMessage) {
        this.statusMessage = statusMessage;
    }
}
