/*
 * Passes its ProtoMessage5 unchanged to the BaseSession constructor.
 */
package unnamed;

public final class SessionWrapper2 extends BaseSession {


    public SessionWrapper2(final ProtoMessage5 protoMessage5) {
        super(protoMessage5);
    }
}
