// Stands in for a bundled library's broadcast registration base: its holder and intent filter.
package unnamed;

public class ReceiverBase {
    public final ContextHolder2 holder;
    public final IntentFilterSpec filterSpec;

    public ReceiverBase(ContextHolder2 holder, IntentFilterSpec filterSpec) {
        this.holder = holder;
        this.filterSpec = filterSpec;
    }

    public void refresh() {
    }
}
