/*
 * Table sized by DiffUtils.allValues(), filled once at class load by the static block below with
 * fixed case numbers for seven of its indices.
 */
package unnamed;

// Maps enum ordinals to switch case indices.
public abstract class EnumOrdinalMap
{
    /**
     * Any index the static block does not assign keeps Java's default of 0.
     */
    public static final int[] ordinals = new int[DiffUtils.allValues().length];
    
    static {
        try {
            // Index 3 gets case 1, and the following blocks give indices 4, 2, 5, 6, 0 and 1 the
            // cases 2 through 7.
            EnumOrdinalMap.ordinals[3] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            EnumOrdinalMap.ordinals[4] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError2) {}
        try {
            EnumOrdinalMap.ordinals[2] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError3) {}
        try {
            EnumOrdinalMap.ordinals[5] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError4) {}
        try {
            EnumOrdinalMap.ordinals[6] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError5) {}
        try {
            EnumOrdinalMap.ordinals[0] = 6;
        }
        catch (NoSuchFieldError noSuchFieldError6) {}
        try {
            EnumOrdinalMap.ordinals[1] = 7;
        }
        catch (NoSuchFieldError noSuchFieldError7) {}
    }
}
