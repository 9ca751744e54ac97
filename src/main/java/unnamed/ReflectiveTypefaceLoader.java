/*
 * Builds a Typeface from one font family object through reflection. findFactoryMethod looks up
 * Typeface's declared createFromFamiliesWithDefault, which takes an array of the family class, a
 * String and two ints, and makes it accessible. createTypeface wraps the family in a one-element
 * array and invokes the inherited method statically.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveTypefaceLoader extends TypefaceLoader {
   @Override
   public final Typeface createTypeface(Object familyFont) {
      Object[] callArgs = new Object[]{null, "sans-serif", -1, -1};
      try {
         Object familiesArray = Array.newInstance(familyClass, 1);
         Array.set(familiesArray, 0, familyFont);
         callArgs[0] = familiesArray;
         return (Typeface)this.createFromFamiliesMethod.invoke(null, callArgs);
      } catch (IllegalAccessException | InvocationTargetException e) {
         ErrorLog.log(e);
         // A reflective failure is logged and returns null, so callers must handle a missing
         // typeface.
         return null;
      }
   }

   @Override
   public final Method findFactoryMethod(Class fontFamilyClass) throws NoSuchMethodException {
      Class<?>[] typeArgs = new Class[]{Array.newInstance(fontFamilyClass, 1).getClass(), String.class, int.class, int.class};
      Method method = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", typeArgs);
      method.setAccessible(true);
      return method;
   }
}
