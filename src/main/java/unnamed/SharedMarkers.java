/*
 * Six distinct instances that hold no state. equals is not overridden, so they can be told apart
 * only by identity.
 */
package unnamed;

public final class SharedMarkers implements Flagged {
    public static final SharedMarkers markerOne = new SharedMarkers();
    public static final SharedMarkers markerTwo = new SharedMarkers();
    public static final SharedMarkers markerThree = new SharedMarkers();
    public static final SharedMarkers markerFour = new SharedMarkers();
    public static final SharedMarkers markerFive = new SharedMarkers();
    public static final SharedMarkers markerSix = new SharedMarkers();

}
