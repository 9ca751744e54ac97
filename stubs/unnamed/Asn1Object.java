// Stand-in for a piece of Bouncy Castle.
package unnamed;

public interface Asn1Object {
    Asn1Primitive getContent();
}
