/*
 * Four named MAYO parameter instances created once in the static initializer. Each carries only
 * its name, and because equals is not overridden, instances compare by identity.
 */
package unnamed;

public final class MayoParameterSet {
    public static final MayoParameterSet MAYO1;
    public static final MayoParameterSet MAYO2;
    public static final MayoParameterSet MAYO3;
    public static final MayoParameterSet MAYO5;
    public final String name;

    static {
        MAYO1 = new MayoParameterSet("MAYO_1");
        MAYO2 = new MayoParameterSet("MAYO_2");
        MAYO3 = new MayoParameterSet("MAYO_3");
        MAYO5 = new MayoParameterSet("MAYO_5");
    }

    public MayoParameterSet(String name) {
        this.name = name;
    }
}
