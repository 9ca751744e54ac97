/*
 * Holds six fields as a value object. The constructor fixes version and flags and takes the two
 * delays, a required path and optional encryption info. equals, hashCode and toString all cover
 * the same six fields, so instances with matching fields compare equal and hash alike. A static
 * helper regroups a list in windows of four and turns the result into a byte array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HandshakeExtension extends ComponentHolder {
    public final String version;
    public final int flags;
    public final int receiverDelay;
    public final int senderDelay;
    public final String path;
    public final EncryptInfo encryptInfo;

    public HandshakeExtension(int receiverDelay, int senderDelay, String path, EncryptInfo encryptInfo) {
        super(9);
        // Throws NullPointerException when path is null, so a missing path is rejected at
        // construction rather than later.
        path.getClass();
        this.version = "1.5.3";
        // Neither version nor flags is a constructor argument, so every instance carries version
        // 1.5.3 and flags 63.
        this.flags = 63;
        this.receiverDelay = receiverDelay;
        this.senderDelay = senderDelay;
        this.path = path;
        this.encryptInfo = encryptInfo;
    }

    // Splits the list into chunks of four, transforms each chunk and flattens the result into bytes.
    public static byte[] flattenToBytes(List list) {
        // Windows of size four, advancing by four. Each window goes through ListHelpers.reversed,
        // then the results are concatenated in window order before conversion to bytes.
        ArrayList windows = ListHelpers.windowed(list, 4, 4);
        ArrayList flatBytes = new ArrayList();
        ArrayList chunks = new ArrayList(IterableHelpers.sizeOrDefault(windows, 10));
        Iterator it = windows.iterator();
        while (it.hasNext()) {
            chunks.add(ListHelpers.reversed((List) it.next()));
        }
        Iterator it2 = chunks.iterator();
        while (it2.hasNext()) {
            flatBytes.addAll((List) it2.next());
        }
        return ListHelpers.toByteArray(flatBytes);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof HandshakeExtension) && CoreUtils.areEqual(this.version, ((HandshakeExtension) obj).version) && this.flags == ((HandshakeExtension) obj).flags && this.receiverDelay == ((HandshakeExtension) obj).receiverDelay && this.senderDelay == ((HandshakeExtension) obj).senderDelay && CoreUtils.areEqual(this.path, ((HandshakeExtension) obj).path) && CoreUtils.areEqual(this.encryptInfo, ((HandshakeExtension) obj).encryptInfo);
        }
        // Identity is checked first and short-cuts the field comparison.
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.version.hashCode() * 31;
        int hashCode2 = HashHelpers.mixString(HashUtils.combine(this.senderDelay, HashUtils.combine(this.receiverDelay, HashUtils.combine(this.flags, hashCode, 31), 31), 31), 31, this.path);
        EncryptInfo info = this.encryptInfo;
        // A null encryptInfo contributes 0. It is the only field null-checked here, since path is
        // rejected at construction and version is fixed.
        return hashCode2 + (info == null ? 0 : info.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HandshakeExtension(version=");
        sb.append(this.version);
        sb.append(", flags=");
        sb.append(this.flags);
        sb.append(", receiverDelay=");
        sb.append(this.receiverDelay);
        sb.append(", senderDelay=");
        sb.append(this.senderDelay);
        sb.append(", path=");
        sb.append(this.path);
        sb.append(", encryptInfo=");
        sb.append(this.encryptInfo);
        sb.append(")");
        return sb.toString();
    }
}
