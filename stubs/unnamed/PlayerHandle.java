// Stand-in for media3's Player as its analytics collector holds it, under a renamed name.
package unnamed;

public interface PlayerHandle {
}
