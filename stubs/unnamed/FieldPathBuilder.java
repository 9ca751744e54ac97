// Stand-in for Firestore's public field path, made from a dotted name.
package unnamed;

import java.util.Arrays;

public class FieldPathBuilder {
    public final FieldPathSegments segments;

    public FieldPathBuilder(FieldPathSegments segments) {
        this.segments = segments;
    }

    public static FieldPathBuilder fromDotted(String dottedPath) {
        // Unlike Firestore, this stub accepts the characters ~ * / [ ].
        if (dottedPath.isEmpty() || dottedPath.startsWith(".") || dottedPath.endsWith(".") || dottedPath.contains("..")) {
            throw new IllegalArgumentException("Invalid field path (" + dottedPath + "). Paths must not be empty, begin with '.', end with '.', or contain '..'");
        }
        return new FieldPathBuilder(new FieldPathSegments(Arrays.asList(dottedPath.split("\\."))));
    }
}
