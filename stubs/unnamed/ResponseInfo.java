// Stand-in for the Mobile Ads SDK's response info of an ad load, under its renamed name.
package unnamed;

public class ResponseInfo {
    /** The loaded content; null until a response arrives. */
    public Object content;
}
