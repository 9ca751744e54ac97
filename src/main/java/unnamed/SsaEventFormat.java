/*
 * Records the column positions of the Layer, Start, End, Style and Text fields named in an SSA/ASS
 * "Format:" line, plus the total column count, so event lines can then be read field by field. The
 * two static parsers run the same steps and differ only in the helpers they call for the prefix
 * check and the lowercasing.
 */
package unnamed;

import android.text.TextUtils;

public final class SsaEventFormat {

    /**
     * Set to -1 when the format line has no Layer column; styleIndex behaves the same way for
     * Style.
     */
    public final int layerIndex;
    public final int startIndex;
    public final int endIndex;
    public final int styleIndex;
    public final int textIndex;
    /**
     * Count of comma-separated columns after the prefix, including columns this class does not
     * recognize.
     */
    public final int fieldCount;

    public SsaEventFormat(
            int layerIndex,
            int startIndex,
            int endIndex,
            int styleIndex,
            int textIndex,
            int fieldCount) {
        this.layerIndex = layerIndex;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.styleIndex = styleIndex;
        this.textIndex = textIndex;
        this.fieldCount = fieldCount;
    }

    /** Reads the column positions from a "Format:" line; null if start, end or text is missing. */
    public static SsaEventFormat parseFormat(String formatLine) {
        // The prefix check runs first, and substring(7) then strips exactly the seven characters
        // of "Format:".
        Preconditions2.checkArgument(formatLine.startsWith("Format:"));
        String[] parts = TextUtils.split(
                formatLine.substring(7), ",");
        int layerIndex = -1;
        int startIndex = -1;
        int endIndex = -1;
        int styleIndex = -1;
        int textIndex = -1;
        for (int i = 0; i < parts.length; i++) {
            // Names are trimmed and lowercased, so " Start" and "START" both match, and a repeated
            // name keeps its last position. Example: "Format: Layer, Start, End, Style, Text"
            // gives layer 0, start 1, end 2, style 3, text 4 and fieldCount 5.
            switch (NameUtil.toLowerInvariant(parts[i].trim())) {
                case "layer":
                    layerIndex = i;
                    break;
                case "start":
                    startIndex = i;
                    break;
                case "end":
                    endIndex = i;
                    break;
                case "style":
                    styleIndex = i;
                    break;
                case "text":
                    textIndex = i;
                    break;
                default:
                    break;
            }
        }
        if (startIndex == -1 || endIndex == -1 || textIndex == -1) {
            return null;
        }
        return new SsaEventFormat(layerIndex, startIndex, endIndex, styleIndex, textIndex, parts.length);
    }

    public static SsaEventFormat parseFormatChecked(String formatLine) {
        bp8.M(formatLine.startsWith("Format:"));
        String[] parts = TextUtils.split(
                formatLine.substring(7), ",");
        int layerIndex = -1;
        int startIndex = -1;
        int endIndex = -1;
        int styleIndex = -1;
        int textIndex = -1;
        for (int i = 0; i < parts.length; i++) {
            // Unknown names such as Name or Effect count toward fieldCount but set no index.
            switch (TextNormalizer.toLowerInvariant(parts[i].trim())) {
                case "layer":
                    layerIndex = i;
                    break;
                case "start":
                    startIndex = i;
                    break;
                case "end":
                    endIndex = i;
                    break;
                case "style":
                    styleIndex = i;
                    break;
                case "text":
                    textIndex = i;
                    break;
                default:
                    break;
            }
        }
        if (startIndex == -1 || endIndex == -1 || textIndex == -1) {
            return null;
        }
        return new SsaEventFormat(layerIndex, startIndex, endIndex, styleIndex, textIndex, parts.length);
    }
}
