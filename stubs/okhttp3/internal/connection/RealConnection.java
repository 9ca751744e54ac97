// Stand-in for OkHttp's pooled connection.
package okhttp3.internal.connection;

public final class RealConnection {
}
