/*
 * Names two signature encodings: IEEE P1363, the fixed-length concatenation of r and s, and DER.
 */
package unnamed;

public enum SignatureFormat {
    IEEE_P1363,
    DER;
}
