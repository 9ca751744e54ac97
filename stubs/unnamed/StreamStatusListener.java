// Stand-in for the RTMP streaming library's connection checker, under its renamed name.
package unnamed;

public interface StreamStatusListener {
    void onConnectionStarted();

    void onConnectionSuccess();

    void onConnectionFailed(String reason);

    void onNewBitrate(long bitrate);

    void onDisconnect();

    void onAuthError();

    void onAuthSuccess();
}
