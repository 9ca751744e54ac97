/*
 * Holds three BigInteger values plus an optional ValidationParams context, with value equality
 * over the three numbers.
 */
package unnamed;

import java.math.BigInteger;

public final class DomainParams implements Flagged {
    public final BigInteger modulus;
    public final BigInteger exponent;
    public final BigInteger coefficient;
    public ValidationParams context;


    public DomainParams(
            BigInteger modulus,
            BigInteger exponent,
            BigInteger coefficient) {
        this.coefficient = coefficient;
        this.modulus = modulus;
        this.exponent = exponent;
    }


    public DomainParams(
            BigInteger modulus,
            BigInteger exponent,
            BigInteger coefficient, ValidationParams params) {
        this.coefficient = coefficient;
        this.modulus = modulus;
        this.exponent = exponent;
        this.context = params;
    }


    /**
     * Equality compares only modulus, exponent and coefficient, so instances with different
     * contexts are equal; a null number throws NullPointerException here and in hashCode.
     */
    @Override
    public final boolean equals(Object o) {
        if (o instanceof DomainParams) {
            DomainParams other = (DomainParams) o;

            return other.modulus.equals(this.modulus)
                    && other.exponent.equals(this.exponent)
                    && other.coefficient.equals(this.coefficient);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // XOR of the three hashes, so swapping values between fields leaves the hash unchanged;
        // equals still tells such instances apart.
        return this.modulus.hashCode() ^ this.exponent.hashCode() ^ this.coefficient.hashCode();
    }
}
