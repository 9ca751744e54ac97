// Stand-in for a piece of a bundled library's internals.
package unnamed;

import android.graphics.Typeface;
import java.lang.reflect.Method;

public abstract class TypefaceLoader {
    public abstract Typeface createTypeface(Object familyFont);
    public abstract Method findFactoryMethod(Class fontFamilyClass) throws NoSuchMethodException;
}
