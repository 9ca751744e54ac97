// Stand-in for Firebase Storage's upload metadata builder.
package unnamed;

public class RequestBuilder {
    public final Request2 request;
    /** The Firebase app, where the name stands for In-App Messaging's API client module. */
    public Object appHolder;

    /** The callbacks forwarded, where the name stands for Play services' connection callbacks adapter. */
    public final Object callbacks;

    public RequestBuilder(int kind, boolean flag) {
        this.request = new Request2(kind, flag);
        this.callbacks = null;
    }

    public RequestBuilder(Object callbacks) {
        this.request = null;
        this.callbacks = callbacks;
    }

    public RequestBuilder setName(String name) {
        request.name = name;
        return this;
    }

    public RequestBuilder setContentType(String contentType) {
        request.contentType = contentType;
        return this;
    }

    public RequestBuilder setCustomMetadata(String key, String value) {
        request.customMetadata.put(key, value);
        return this;
    }

    public RequestBuilder putMetadata(String key, String value) {
        return setCustomMetadata(key, value);
    }

    public Request2 build() {
        return request;
    }
}
