/*
 * Pairs a ServiceClient with a new TaskQueue2 created for each holder.
 */
package unnamed;

public final class RequestHolder {
    public final ServiceClient client;
    public final TaskQueue2 queue;

    public RequestHolder(ServiceClient client) {
        this.client = client;
        queue = new TaskQueue2(2);
    }
}
