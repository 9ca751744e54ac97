// Stand-in for the datatransport backend that decorates events before sending, under its renamed name.
package unnamed;

public interface DecoratingBackend {
    OutboundEvent decorate(OutboundEvent event);
}
