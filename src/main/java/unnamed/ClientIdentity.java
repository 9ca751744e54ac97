/*
 * Value object that identifies a client by package name, with the GMS package fixed and a
 * signature-verification flag. Equality and hashing use the package name, the fixed package and
 * the flag, and toString yields the package name.
 */
package unnamed;

import java.util.Arrays;

public final class ClientIdentity {
    public final String packageName;
    public final String gmsPackage;
    public final boolean verifySignature;

    public ClientIdentity(String packageName, boolean verifySignature) {
        Preconditions.checkNotEmpty(packageName);
        this.packageName = packageName;
        Preconditions.checkNotEmpty("com.google.android.gms");
        this.gmsPackage = "com.google.android.gms";
        this.verifySignature = verifySignature;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj ||
                (obj instanceof ClientIdentity && ObjectUtils.equal(this.packageName, ((ClientIdentity) obj).packageName) && ObjectUtils.equal(this.gmsPackage, ((ClientIdentity) obj).gmsPackage) && ObjectUtils.equal(null, null) && this.verifySignature == ((ClientIdentity) obj).verifySignature);
    }

    @Override
    public final int hashCode() {
        // The null and 4225 entries are constants, so only packageName and verifySignature make
        // hashes differ between instances.
        return Arrays.hashCode(new Object[]{this.packageName, this.gmsPackage, null, 4225, Boolean.valueOf(this.verifySignature)});
    }

    @Override
    public final String toString() {
        String str = this.packageName;
        if (str == null) {
            Preconditions.throwNullPointer(null);
            throw null;
        }
        return str;
    }
}
