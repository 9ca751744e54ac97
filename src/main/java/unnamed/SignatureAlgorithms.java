/*
 * Resolves a hash id and sign id pair to a HashAndSign. Known pairs come from the fixed ALGORITHMS
 * list, which carries a scheme key; other pairs are built from the HashAlgorithm and SignAlgorithm
 * entries with a null key.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public abstract class SignatureAlgorithms {
    /**
     * Order: ECDSA pairs first, then RSA from SHA-512 down to SHA-1; findAlgorithm takes the first
     * match.
     */
    public static final List ALGORITHMS = ImmutableListUtils.asList(new HashAndSign[]{new HashAndSign(HashAlgorithm.SHA384, SignAlgorithm.ECDSA, HashSchemeKey.SHA384_WITH_ECDSA), new HashAndSign(HashAlgorithm.SHA256, SignAlgorithm.ECDSA, HashSchemeKey.SHA256_WITH_ECDSA), new HashAndSign(HashAlgorithm.SHA512, SignAlgorithm.RSA, HashSchemeKey.SHA512_WITH_RSA), new HashAndSign(HashAlgorithm.SHA384, SignAlgorithm.RSA, HashSchemeKey.SHA384_WITH_RSA), new HashAndSign(HashAlgorithm.SHA256, SignAlgorithm.RSA, HashSchemeKey.SHA256_WITH_RSA), new HashAndSign(HashAlgorithm.SHA1, SignAlgorithm.RSA, HashSchemeKey.SHA1_WITH_RSA)});

    public static final HashAndSign findAlgorithm(byte b, byte b2) throws AlgorithmException2 {
        Object obj;
        // Sign id 0 is rejected up front: it is logged and null is returned without any lookup.
        if (b2 == 0) {
            Logger3.error("Anonymous signature not allowed.");
            return null;
        }
        Iterator it = ALGORITHMS.iterator();
        while (true) {
            // obj is reset each pass so it ends null when the list is exhausted and holds the
            // entry on a match.
            obj = null;
            if (!it.hasNext()) {
                break;
            }
            obj = it.next();
            HashAndSign hashAndSign = (HashAndSign) obj;
            if (hashAndSign.hash.id == b && hashAndSign.sign.id == b2) {
                break;
            }
        }
        HashAndSign hashAndSign2 = (HashAndSign) obj;
        if (hashAndSign2 != null) {
            return hashAndSign2;
        }
        // No listed pair matched, e.g. SHA-512 with ECDSA, so each id is looked up on its own.
        HashAlgorithm.Companion.getClass();
        Iterator it2 = HashAlgorithm.entries.iterator();
        while (true) {
            if (!((EntriesIterator) it2).hasNext()) {
                obj = null;
                break;
            }
            obj = it2.next();
            if (((HashAlgorithm) obj).id == b) {
                break;
            }
        }
        HashAlgorithm hashAlgorithm = (HashAlgorithm) obj;
        // An unknown hash id throws, while an unknown sign id below just yields null.
        if (hashAlgorithm == null) {
            throw new AlgorithmException2(Hashing.formatByte(b, "Unknown hash algorithm: "), null);
        }
        SignAlgorithm.Companion.getClass();
        Iterator it3 = SignAlgorithm.entries.iterator();
        while (true) {
            if (!((EntriesIterator) it3).hasNext()) {
                obj = null;
                break;
            }
            obj = it3.next();
            if (((SignAlgorithm) obj).id == b2) {
                break;
            }
        }
        SignAlgorithm signAlgorithm = (SignAlgorithm) obj;
        if (signAlgorithm != null) {
            // Pairs built here have no scheme key.
            return new HashAndSign(hashAlgorithm, signAlgorithm, null);
        }
        return null;
    }
}
