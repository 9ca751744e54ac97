// Stand-in for the holder through which ExoPlayer's internal callbacks reach the player, under a
// renamed name.
package unnamed;

public final class ServiceHolder {
    public final MediaPlayerWrapper service;

    public ServiceHolder(MediaPlayerWrapper service) {
        this.service = service;
    }
    public EventBus eventBus = new EventBus();
}
