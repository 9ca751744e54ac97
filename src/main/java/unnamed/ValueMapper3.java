/*
 * One-argument function whose kind picks one of three mappings. Kind 0 turns a File into a
 * CanonicalPath of its canonical absolute path. Kind 1 formats a map entry as an indented "name =
 * value" line. Any other kind reports whether Resources are in night mode. The three shared
 * instances cover kinds 0, 1 and 2.
 */
package unnamed;

import android.content.res.Resources;

import java.io.File;
import java.util.Map;

public final class ValueMapper3 extends AbstractFunction implements ErrorCallback {
    public static final ValueMapper3 DARK_MODE_CHECK;
    public static final ValueMapper3 ENTRY_FORMATTER;
    public static final ValueMapper3 FILE_PATH_MAPPER;
    public final int kind;

    static {
        ValueMapper3 fileMapper = new ValueMapper3(1, 0);
        FILE_PATH_MAPPER = fileMapper;

        ValueMapper3 entryFormatter = new ValueMapper3(1, 1);
        ENTRY_FORMATTER = entryFormatter;

        ValueMapper3 darkCheck = new ValueMapper3(1, 2);
        DARK_MODE_CHECK = darkCheck;
    }

    public ValueMapper3(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    public final Object invoke(Object obj) {
        try {
            int i = this.kind;
            if (i == 0) {
                File file = (File) obj;
                file.getClass();
                // getCanonicalFile can throw IOException, and the catch below rethrows it
                // unchanged.
                String path = file.getCanonicalFile().getAbsolutePath();
                path.getClass();
                return new CanonicalPath(path);
            } else if (i != 1) {
                Resources resources = (Resources) obj;
                resources.getClass();
                // Masking uiMode with 48 keeps the night-mode bits
                // (Configuration.UI_MODE_NIGHT_MASK), and 32 is UI_MODE_NIGHT_YES.
                return Boolean.valueOf((resources.getConfiguration().uiMode & 48) == 32);
            } else {
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                Object obj2 = entry.getValue();
                // Byte arrays are joined element by element with ", " through BytesJoiner. Any
                // other value, null included, goes through String.valueOf.
                String valueText = obj2 instanceof byte[] ? BytesJoiner.join((byte[]) obj2, ", ", null, 56) : String.valueOf(entry.getValue());
                return StringBuilders.appendAll(new StringBuilder("  "), ((PrefKey) entry.getKey()).name, " = ", valueText);
            }
        } catch (Throwable thrown) {
            // Checked and unchecked throwables alike leave this method as they were thrown,
            // without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as IOException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
