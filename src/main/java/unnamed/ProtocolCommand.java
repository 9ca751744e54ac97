/*
 * Value object holding a command method, sequence number, status and text, with field-based
 * equality, hashing and a readable toString.
 */
package unnamed;

public final class ProtocolCommand {

    public final CommandMethod method;

    public final int cSeq;

    public final int status;

    public final String text;

    public ProtocolCommand(CommandMethod method, int cSeq, int status, String text) {
        this.method = method;
        this.cSeq = cSeq;
        this.status = status;
        this.text = text;
    }

    public final String text() {
        return text;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ProtocolCommand) {
                ProtocolCommand command = (ProtocolCommand) other;
                // Methods are compared by reference and text by equals, so text must be non-null
                // for equals and hashCode.
                if (method == command.method && cSeq == command.cSeq && status == command.status && text.equals(command.text)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order that equals checks them, so equal commands give equal
        // hashes.
        int hash = method.hashCode() * 31;
        int withSeq = FormatHelpers.mixHash(cSeq, hash, 31);
        int withStatus = FormatHelpers.mixHash(status, withSeq, 31);
        return this.text.hashCode() + withStatus;
    }

    @Override
    public final String toString() {
        return "Command(method=" + method + ", cSeq=" + cSeq + ", status=" + status + ", text=" + text + ")";
    }
}
