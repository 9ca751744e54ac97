// Stands in for a media library event handed to an event consumer, under a renamed name.
package unnamed;

public class PlaybackEvent {
}
