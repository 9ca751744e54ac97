// Stand-in for a renamed media3 piece that carries an export step's result to its host.
package unnamed;

public final class DepositTask {
    public Object host;
    public Object payload;
}
