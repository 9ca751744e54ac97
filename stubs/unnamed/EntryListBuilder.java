// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class EntryListBuilder {
    public EntryListMessage entryListMessage;

    public EntryListBuilder(EntryListMessage entryListMessage) {
        this.entryListMessage = entryListMessage;
    }
}
