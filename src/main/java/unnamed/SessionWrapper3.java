/*
 * Concrete session that hands the given proto message straight to the BaseSession constructor.
 */
package unnamed;

public final class SessionWrapper3 extends BaseSession {

    public SessionWrapper3(ProtoMessage5 protoMessage) {
        super(protoMessage);
    }
}
