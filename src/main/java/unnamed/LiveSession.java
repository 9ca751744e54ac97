package unnamed;

/** The live broadcast shown on a page of the live feed. */
public final class LiveSession {
    public String id = "";
    public String pageId = "";
    public String pageUrl = "";
    public String url = "";
    public String status = "";
    public long price;
    public boolean replayAvailable;
    public boolean replayReady;
}
