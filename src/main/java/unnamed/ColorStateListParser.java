/*
 * Builds a ColorStateList from a selector XML resource. parseColorStateList moves the parser to
 * the root start tag and passes it to parseSelector. parseSelector reads each item's color,
 * optional alpha multiplier and optional L* target, and turns the item's other attributes into a
 * state spec. It collects the color and state pairs in growing arrays. When an item references
 * another color state list, parsing recurses into that resource and keeps its default color. A
 * thread-local TypedValue is reused across items, so all lookups on one thread share one scratch
 * object.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import tellalin.malipo.R;

public abstract class ColorStateListParser {
    /**
     * One scratch TypedValue per thread. It is created lazily the first time parseSelector needs
     * it and reused for every later referenced resource, so item lookups do not allocate and
     * threads never share the object.
     */
    public static final ThreadLocal<TypedValue> sTempValueHolder = new ThreadLocal<>();

    /**
     * The parser must be positioned before the root element. The theme is passed on unchanged to
     * parseSelector and to any nested parse.
     */
    public static ColorStateList parseColorStateList(Resources r, XmlResourceParser parser, Resources.Theme theme)
            throws XmlPullParserException, IOException {
        AttributeSet attrs = Xml.asAttributeSet(parser);
        int next;
        // Skip ahead to the first start tag or the end of the document
        do {
            next = parser.next();
        } while (next != 2 && next != 1);
        // If the end of the document comes before any start tag, there is no root element, so
        // parsing fails instead of returning an empty list.
        if (next != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        return parseSelector(r, parser, attrs, theme);
    }

    /**
     * The parser must sit on the root start tag, and that tag must be named selector. Each item
     * adds one state spec and one color at the same index. Both arrays start with 20 slots and are
     * trimmed to the item count at the end, so a selector with no items gives an empty
     * ColorStateList.
     */
    public static ColorStateList parseSelector(Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme)
            throws XmlPullParserException, IOException {
        String name = parser.getName();
        if (!name.equals("selector")) {
            throw new XmlPullParserException(parser.getPositionDescription() + ": invalid color state list tag " + name);
        }
        // The depth at which direct item children sit, one level below the selector.
        int depth = parser.getDepth() + 1;
        int[][] stateSpecs = new int[20][];
        int[] colors = new int[20];
        int listSize = 0;
        // Reads events until the end of the document, or until an end tag (event 3) shallower than
        // the items, which is the selector's own closing tag.
        while (true) {
            int next = parser.next();
            if (next == 1) {
                break;
            }
            int depth2 = parser.getDepth();
            if (depth2 < depth && next == 3) {
                break;
            }
            // Only item start tags at item depth or shallower are read. Tags nested deeper inside
            // an item are passed over with their attributes.
            if (next == 2 && depth2 <= depth && parser.getName().equals("item")) {
                int[] itemAttrs = StyleableAttrs.COLOR_STATE_LIST_ITEM;
                TypedArray typedArray;
                // With a theme, the attributes are obtained through it so values can come from
                // theme attributes; without one, they come from the Resources alone.
                if (theme == null) {
                    typedArray = r.obtainAttributes(attrs, itemAttrs);
                } else {
                    typedArray = theme.obtainStyledAttributes(attrs, itemAttrs, 0, 0);
                }
                // Index 0 holds the item's color. A result of -1 means the color was not given as
                // a resource reference.
                int resourceId = typedArray.getResourceId(0, -1);
                int color;
                if (resourceId != -1) {
                    TypedValue value = sTempValueHolder.get();
                    if (value == null) {
                        value = new TypedValue();
                        sTempValueHolder.set(value);
                    }
                    // Resolves the reference fully (the true argument follows references) into the
                    // scratch value, so its type can be checked next.
                    r.getValue(resourceId, value, true);
                    int type = value.type;
                    // A resolved type from 28 to 31 is read as a plain color. Any other type is
                    // treated as a nested selector resource.
                    if (type >= 28 && type <= 31) {
                        color = typedArray.getColor(0, -65281);
                    } else {
                        // The referenced resource is itself a color state list
                        try {
                            // Parses the referenced XML with the same theme and keeps only its
                            // default color. Any failure there falls back to the color the typed
                            // array reports.
                            color = parseColorStateList(r, r.getXml(resourceId), theme).getDefaultColor();
                        } catch (Exception unused) {
                            color = typedArray.getColor(0, -65281);
                        }
                    }
                } else {
                    color = typedArray.getColor(0, -65281);
                }
                float alpha;
                // The alpha multiplier comes from index 1 when set, otherwise from index 3,
                // otherwise 1.0, which leaves the color's own alpha as it is.
                if (typedArray.hasValue(1)) {
                    alpha = typedArray.getFloat(1, 1.0f);
                } else {
                    alpha = typedArray.hasValue(3) ? typedArray.getFloat(3, 1.0f) : 1.0f;
                }
                float lStar;
                // On API 31 and above, index 2 supplies the L* target when it is set; otherwise
                // index 4 is read. The default of -1 is outside 0..100, so an item with neither
                // value gets no lightness change.
                if (Build.VERSION.SDK_INT >= 31 && typedArray.hasValue(2)) {
                    lStar = typedArray.getFloat(2, -1.0f);
                } else {
                    lStar = typedArray.getFloat(4, -1.0f);
                }
                // Recycled once all reads are done; nothing below uses the typed array again.
                typedArray.recycle();
                int attributeCount = attrs.getAttributeCount();
                int[] stateSet = new int[attributeCount];
                int stateCount = 0;
                // Every attribute except the two numeric IDs, alpha and lStar becomes a state
                // entry. The entry is the attribute's resource ID when its value is true and the
                // negated ID when false, so an attribute with ID 500 and value false is stored as
                // -500.
                for (int index = 0; index < attributeCount; index++) {
                    int attributeNameResource = attrs.getAttributeNameResource(index);
                    if (attributeNameResource != 16843173 && attributeNameResource != 16843551 && attributeNameResource != R.attr.alpha && attributeNameResource != R.attr.lStar) {
                        int nextCount = stateCount + 1;
                        if (!attrs.getAttributeBooleanValue(index, false)) {
                            attributeNameResource = -attributeNameResource;
                        }
                        stateSet[stateCount] = attributeNameResource;
                        stateCount = nextCount;
                    }
                }
                // Drops the trailing slots left empty by skipped attributes, so the spec length
                // equals the number of state attributes.
                int[] stateSpec = StateSet.trimStateSet(stateSet, stateCount);
                boolean hasLstar;
                if (lStar >= 0.0f && lStar <= 100.0f) {
                    hasLstar = true;
                } else {
                    hasLstar = false;
                }
                // Only items with an alpha other than 1 or an L* target in range are rewritten.
                // All other items keep the resolved color.
                if (alpha != 1.0f || hasLstar) {
                    // The new alpha is the color's existing alpha, scaled and rounded, taken
                    // before any L* change. For example, alpha 255 with multiplier 0.5 gives 127.5
                    // + 0.5 = 128. The clamp keeps the result within 0..255.
                    int alphaByte = ByteArrayCodec.clamp((int) ((Color.alpha(color) * alpha) + 0.5f), 0, 255);
                    // Leaving this block early once a match is found still runs the alpha merge
                    // below.
                    lstarAdjust:
                    {
                        if (hasLstar) {
                            // Keeps the source hue and uses the source chroma as the upper bound
                            // of the chroma search.
                            AppearanceColor source = AppearanceColor.fromArgb(color);
                            float hue = source.hue;
                            float maxChroma = source.chroma;
                            ViewingSetup conditions = ViewingSetup.DEFAULT;
                            // Sources with chroma under 1, and targets that round to 0 or 100,
                            // skip the search and directly take a neutral color of that L*.
                            if (!(maxChroma < 1.0) && !(Math.round(lStar) <= 0.0) && !(Math.round(lStar) >= 100.0)) {
                                float clampedHue;
                                if (hue < 0.0f) {
                                    clampedHue = 0.0f;
                                } else {
                                    // The hue is clamped into 0..360 before candidates are built
                                    // from it.
                                    clampedHue = Math.min(360.0f, hue);
                                }
                                // The chroma search interval is lowChroma to maxChroma. The first
                                // pass tries the full source chroma.
                                float lowChroma = 0.0f;
                                float chroma = maxChroma;
                                boolean firstPass = true;
                                AppearanceColor bestAnswer = null;
                                // Binary search over chroma for a color that has the requested L*
                                while (Math.abs(lowChroma - maxChroma) >= 0.4f) {
                                    // Each outer pass resets the lightness interval to 0..100 and
                                    // clears the best candidate for this chroma. The outer loop
                                    // stops once the chroma interval is narrower than 0.4.
                                    float bestDeltaL = 1000.0f;
                                    float highJ = 100.0f;
                                    float lowJ = 0.0f;
                                    float bestDeltaE = 1000.0f;
                                    AppearanceColor bestCandidate = null;
                                    // Binary search over lightness at the current chroma
                                    while (Math.abs(lowJ - highJ) > 0.01f) {
                                        // Takes the midpoint of the current lightness interval and
                                        // converts it to ARGB under the default viewing setup, at
                                        // the chroma being tried.
                                        float midJ = (highJ - lowJ) / 2.0f + lowJ;
                                        int argb = AppearanceColor.fromJch(midJ, chroma, clampedHue).toArgb(ViewingSetup.DEFAULT);
                                        float red = ColorMath.linearize(Color.red(argb));
                                        float green = ColorMath.linearize(Color.green(argb));
                                        float blue = ColorMath.linearize(Color.blue(argb));
                                        // Luminance comes from applying the Y row of the
                                        // sRGB-to-XYZ matrix to the linearized channels, then
                                        // dividing by 100 before the L* formula.
                                        float[] yRow = ColorMath.SRGB_TO_XYZ[1];
                                        float redY = red * yRow[0];
                                        float redGreenY = green * yRow[1] + redY;
                                        float y = (blue * yRow[2] + redGreenY) / 100.0f;
                                        float candidateLstar;
                                        // Converts Y to CIE L*: linear below the small threshold
                                        // and cube root above it. For y = 0.18, the cube root is
                                        // about 0.5646; times 116 minus 16 gives about 49.5.
                                        if (y <= 0.008856452f) {
                                            candidateLstar = y * 903.2963f;
                                        } else {
                                            candidateLstar = (float) Math.cbrt(y) * 116.0f - 16.0f;
                                        }
                                        float deltaL = Math.abs(lStar - candidateLstar);
                                        // A candidate counts only if its L* is within 0.2 of the
                                        // target and it round-trips. It is rebuilt from its own
                                        // lightness and chroma at the clamped hue, and the
                                        // distance 1.41 × d^0.63 between the two must be at most
                                        // 1. The latest candidate that meets both tests replaces
                                        // any earlier one.
                                        if (deltaL < 0.2f) {
                                            AppearanceColor candidate = AppearanceColor.fromArgb(argb);
                                            AppearanceColor reference = AppearanceColor.fromJch(candidate.lightness, candidate.chroma, clampedHue);
                                            float deltaJ = candidate.jStar - reference.jStar;
                                            float deltaA = candidate.aStar - reference.aStar;
                                            float deltaB = candidate.bStar - reference.bStar;
                                            float deltaE = (float) (Math.pow(Math.sqrt(deltaB * deltaB + (deltaA * deltaA + deltaJ * deltaJ)),
                                                    0.63) * 1.41);
                                            if (deltaE <= 1.0f) {
                                                bestDeltaE = deltaE;
                                                bestDeltaL = deltaL;
                                                bestCandidate = candidate;
                                            }
                                        }
                                        // Stops narrowing the lightness once a candidate has
                                        // matched exactly in both lightness and distance.
                                        if (bestDeltaL == 0.0f && bestDeltaE == 0.0f) {
                                            break;
                                        }
                                        // A candidate darker than the target moves the lower bound
                                        // up; any other candidate moves the upper bound down.
                                        if (candidateLstar < lStar) {
                                            lowJ = midJ;
                                        } else {
                                            highJ = midJ;
                                        }
                                    }
                                    // If the full source chroma already gives a match, that match
                                    // is used at once. Otherwise the search continues at the
                                    // midpoint between 0 and the source chroma.
                                    if (firstPass) {
                                        if (bestCandidate != null) {
                                            color = bestCandidate.toArgb(conditions);
                                            break lstarAdjust;
                                        }
                                        chroma = (maxChroma - lowChroma) / 2.0f + lowChroma;
                                        firstPass = false;
                                    } else {
                                        // Bisects the chroma. A chroma with no match lowers the
                                        // upper bound; a chroma with a match is recorded and
                                        // raises the lower bound, so the search converges on the
                                        // highest chroma that still matches. For a source chroma
                                        // of 40: a miss at 40 tries 20, a hit at 20 tries 30, and
                                        // a miss at 30 tries 25.
                                        if (bestCandidate == null) {
                                            maxChroma = chroma;
                                        } else {
                                            bestAnswer = bestCandidate;
                                            lowChroma = chroma;
                                        }
                                        chroma = (maxChroma - lowChroma) / 2.0f + lowChroma;
                                    }
                                }
                                // If no chroma ever matched, a neutral color at the target L* is
                                // used.
                                if (bestAnswer == null) {
                                    color = ColorMath.argbFromLstar(lStar);
                                } else {
                                    color = bestAnswer.toArgb(conditions);
                                }
                            } else {
                                color = ColorMath.argbFromLstar(lStar);
                            }
                        }
                    }
                    // Keeps the RGB bits of the color, adjusted or not, and replaces its alpha
                    // with the scaled byte computed earlier.
                    color = (color & 16777215) | (alphaByte << 24);
                }
                // Each array grows on its own when it is full. With the 20-slot start, the first
                // growth comes at the 21st item and gives 40 slots.
                int newSize = listSize + 1;
                if (newSize > colors.length) {
                    int[] newColors = new int[listSize <= 4 ? 8 : listSize * 2];
                    System.arraycopy(colors, 0, newColors, 0, listSize);
                    colors = newColors;
                }
                colors[listSize] = color;
                if (newSize > stateSpecs.length) {
                    // The new outer array is created by reflection from the existing component
                    // type, so it stays an int[][].
                    Class<?> componentType = stateSpecs.getClass().getComponentType();
                    int[][] newStateSpecs = (int[][]) Array.newInstance(componentType, listSize <= 4 ? 8 : listSize * 2);
                    System.arraycopy(stateSpecs, 0, newStateSpecs, 0, listSize);
                    stateSpecs = newStateSpecs;
                }
                stateSpecs[listSize] = stateSpec;
                listSize = newSize;
            }
        }
        // Copies only the filled prefix, so the ColorStateList gets exactly one spec per color, in
        // document order.
        int[] outColors = new int[listSize];
        int[][] outStateSpecs = new int[listSize][];
        System.arraycopy(colors, 0, outColors, 0, listSize);
        System.arraycopy(stateSpecs, 0, outStateSpecs, 0, listSize);
        return new ColorStateList(outStateSpecs, outColors);
    }
}
