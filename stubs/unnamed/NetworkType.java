// Stand-in for AndroidX WorkManager NetworkType; other users encode it as a network kind.
package unnamed;

public enum NetworkType {
    NOT_REQUIRED, CONNECTED, UNMETERED, NOT_ROAMING, METERED, TEMPORARILY_UNMETERED
}
