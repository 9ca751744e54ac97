// Stand-in for AndroidX's reflective Typeface helper: the platform font family class and the factory method found for it.
package unnamed;

import android.graphics.Typeface;
import java.lang.reflect.Method;

public abstract class TypefaceLoader {
    /** Null, like the method, where the platform lacks them. */
    public final Class familyClass;
    public final Method createFromFamiliesMethod;

    public TypefaceLoader() {
        Class family = null;
        Method method = null;
        try {
            family = Class.forName("android.graphics.FontFamily");
            method = findFactoryMethod(family);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            family = null;
        }
        familyClass = family;
        createFromFamiliesMethod = method;
    }

    public abstract Typeface createTypeface(Object familyFont);
    public abstract Method findFactoryMethod(Class fontFamilyClass) throws NoSuchMethodException;
}
