/*
 * Value type that pairs a hash algorithm, a signature algorithm and an optional HashSchemeKey.
 * label joins the two name() values with "with"; for example, names "SHA256" and "RSA" give
 * "SHA256withRSA". label is derived, so it takes no part in equals or hashCode.
 */
package unnamed;

public final class HashAndSign {
    public final HashAlgorithm hash;
    public final String label;
    public final SignAlgorithm sign;
    public final HashSchemeKey signer;

    public HashAndSign(HashAlgorithm hashAlgorithm, SignAlgorithm signAlgorithm, HashSchemeKey hashSchemeKey) {
        this.hash = hashAlgorithm;
        this.sign = signAlgorithm;
        this.signer = hashSchemeKey;
        this.label = hashAlgorithm.name() + "with" + signAlgorithm.name();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HashAndSign) {
                HashAndSign hashAndSign = (HashAndSign) obj;
                // hash and sign are compared by identity. signer goes through
                // ParcelWriter.areEqual instead of a direct equals call.
                if (this.hash == hashAndSign.hash && this.sign == hashAndSign.sign && ParcelWriter.areEqual(this.signer, hashAndSign.signer)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes (sign + 31·hash)·31 and then adds the hash of the signer's value, or 0 when
        // signer is null. For example, hash code 2 and sign code 3 give (3 + 62)·31 = 2015 before
        // the signer part.
        int hashCode = (this.sign.hashCode() + (this.hash.hashCode() * 31)) * 31;
        HashSchemeKey hashSchemeKey = this.signer;
        return hashCode + (hashSchemeKey == null ? 0 : hashSchemeKey.value.hashCode());
    }

    @Override
    public final String toString() {
        return "HashAndSign(hash=" + this.hash + ", sign=" + this.sign + "" + this.signer + ")";
    }
}
