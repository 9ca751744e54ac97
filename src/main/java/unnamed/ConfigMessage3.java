/*
 * Defines a message with four boolean flags and a timeoutMs that starts at 5000, plus one shared
 * default instance registered with ProtoMessage4 at class load. Its v method answers per-step
 * requests, with the step derived from the method number by TextUtils2.E. The answers are a marker
 * byte, a gc9 field description, a fresh instance, an lp6 over the default, the default itself, or
 * a parser built lazily and cached in the volatile PARSER.
 */
package unnamed;

public final class ConfigMessage3 extends ProtoMessage4 {
   private static final ConfigMessage3 DEFAULT_INSTANCE;
   private static volatile ProtoParser PARSER;
   private int bitField;
   private boolean enabled;
   private boolean useCache;
   private boolean retryOnFailure;
   private boolean verbose;
   private int timeoutMs = 5000;

   static {
      ConfigMessage3 defaultInstance = new ConfigMessage3();
      DEFAULT_INSTANCE = defaultInstance;
      // Runs once when the class loads, before any instance method can be called.
      ProtoMessage4.t(ConfigMessage3.class, defaultInstance);
   }

   public static ConfigMessage3 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public final int getTimeoutMs() {
      return this.timeoutMs;
   }

   public final boolean isEnabled() {
      return this.enabled;
   }

   public final boolean isRetryOnFailure() {
      return this.retryOnFailure;
   }

   @Override
   public final Object v(int method, ProtoMessage4 argument) {
      int step = TextUtils2.E(method);
      // Steps 0 and 2 through 6 each return a value; step 1 and any other result reach the throw
      // in the innermost branch.
      if(step != 0) {
         if(step != 2) {
            if(step != 3) {
               if(step != 4) {
                  if(step != 5) {
                     if(step != 6) {
                        // throw null raises a NullPointerException.
                        throw null;
                     } else {
                        // Parser is created lazily with double-checked locking
                        ProtoParser parser = PARSER;
                        if(parser == null) {
                           synchronized(ConfigMessage3.class) {
                              // Reading PARSER again inside the lock stops two threads from each
                              // building a parser. Because the field is volatile, readers outside
                              // the lock see the fully built parser.
                              parser = PARSER;
                              if(parser == null) {
                                 parser = new wa9(DEFAULT_INSTANCE);
                                 PARSER = parser;
                              }
                           }
                        }

                        return parser;
                     }
                  } else {
                     return DEFAULT_INSTANCE;
                  }
               } else {
                  return new lp6(DEFAULT_INSTANCE);
               }
            } else {
               return new ConfigMessage3();
            }
         } else {
            Object[] fieldInfo = new Object[]{"", "", "", "", "", ""};
            return new gc9(DEFAULT_INSTANCE, "", fieldInfo);
         }
      } else {
         // Step 0 answers with the byte 1.
         return (byte)1;
      }
   }
}
