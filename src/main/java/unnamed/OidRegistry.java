/*
 * Builds a set of object identifier nodes once, when the interface is first initialized, through
 * two constant fields whose initializers run in declaration order. buildOidTree creates several
 * root nodes and branches but keeps only the last node it makes. registerOids then hangs further
 * branches on that node and creates more standalone nodes. Nodes are made either from full dotted
 * strings or, through branch, from suffixes relative to a parent node. Any lasting effect of the
 * nodes not kept here comes from OidNode itself.
 */
package unnamed;

public interface OidRegistry {
    /**
     * Interface fields are implicitly static and final. This one must stay above registered
     * because registerOids reads it; with the order swapped, it would still be null at that point.
     */
    OidNode oidTree = buildOidTree();

    public static OidNode buildOidTree() {
        OidNode ID = new OidNode("2.16.840.1.113730.1");
        ID.branch("1");
        ID.branch("2");
        ID.branch("3");
        ID.branch("4");
        ID.branch("7");
        ID.branch("8");
        ID.branch("12");
        ID.branch("13");
        OidNode ID2 = new OidNode("2.16.840.1.113733.1");
        ID2.branch("6.3");
        ID2.branch("6.9");
        ID2.branch("6.11");
        ID2.branch("6.13");
        ID2.branch("6.15");
        ID2.branch("8.1");
        new OidNode("2.16.840.1.113719").branch("1.9.4.1");
        // Only this node is returned and stored. None of the nodes built above is referenced once
        // this method ends.
        return new OidNode("1.2.840.113533.7");
    }

    /**
     * The initializer runs registerOids during interface initialization, and the stored value is
     * always true.
     */
    boolean registered = registerOids();

    public static boolean registerOids() {
        oidTree.branch("65.0");
        oidTree.branch("66.10");
        new OidNode("1.3.6.1.5.5.8.1.2");
        new OidNode("1.3.6.1.4.1.188.7.1.1.2");
        // arc2 holds the child returned by branch, so the next four branches sit under that child
        // rather than under the root arc.
        OidNode arc2 = new OidNode("1.3.6.1.4.1.3029").branch("1");
        arc2.branch("1.1");
        arc2.branch("1.2");
        arc2.branch("1.3");
        arc2.branch("1.4");
        OidNode arc3 = new OidNode("1.3.6.1.4.1.1722.12.2");
        arc3.branch("1.5");
        arc3.branch("1.8");
        Helpers.addBranches(arc3, "1.12", "1.16", "2.4", "2.5");
        arc3.branch("2.7");
        arc3.branch("2.8");
        // Calling branch on the returned child nests 8 under 3 instead of adding it to arc3
        // directly.
        arc3.branch("3").branch("8");
        new OidNode("1.3.6.1.4.1.11591.4.11");
        new OidNode("1.3.6.1.4.1.18227.2.1");
        new OidNode("2.16.840.1.114027.80.4.1");
        new OidNode("2.16.840.1.113894.746875.1.1");
        OidNode arc4 = new OidNode("2.16.840.1.114027.80.8.1");
        Helpers.addBranches(arc4, "26", "27", "34", "35");
        Helpers.addBranches(arc4, "28", "29", "31", "32");
        Helpers.addBranches(arc4, "33", "40", "41", "42");
        Helpers.addBranches(arc4, "43", "44", "45", "46");
        Helpers.addBranches(arc4, "47", "48", "49", "50");
        arc4.branch("51");
        arc4.branch("52");
        arc4.branch("53");
        new OidNode("2.16.840.1.114027.80.9.1");
        // These nodes are created from full strings rather than as branches of the node made just
        // above.
        new OidNode("2.16.840.1.114027.80.9.1.0");
        new OidNode("2.16.840.1.114027.80.9.1.1");
        new OidNode("2.16.840.1.114027.80.9.1.2");
        new OidNode("2.16.840.1.114027.80.9.1.3");
        new OidNode("2.16.840.1.114027.80.9.1.4");
        new OidNode("2.16.840.1.114027.80.9.1.5");
        new OidNode("2.16.840.1.114027.80.9.1.6");
        new OidNode("2.16.840.1.114027.80.9.1.7");
        new OidNode("2.16.840.1.114027.80.9.1.8");
        new OidNode("2.16.840.1.114027.80.9.1.9");
        new OidNode("2.16.840.1.114027.80.9.1.10");
        new OidNode("2.16.840.1.114027.80.9.1.11");
        new OidNode("2.16.840.1.114027.80.9.1.12");
        new OidNode("2.16.840.1.114027.80.9.1.13");
        new OidNode("2.16.840.1.114027.80.9.1.14");
        new OidNode("2.16.840.1.114027.80.9.1.15");
        new OidNode("2.16.840.1.114027.80.9.1.16");
        new OidNode("2.16.840.1.114027.80.9.1.17");
        return true;
    }
}
