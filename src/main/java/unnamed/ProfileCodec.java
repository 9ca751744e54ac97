/*
 * Reads and writes per-dex method profiles: a compressed stream becomes DexProfile entries with
 * method flags and class ids, metadata streams add class lists to those entries, and writeProfile
 * turns entries back into one of several version layouts. Reading runs readProfileVersion1, then
 * parseProfileLines, then readMetadata; writing runs writeProfile, which calls buildProfileBytes
 * or writes sections, and both share writeDexHeader, writeFlagBitmap, writeMethodIndices and
 * buildProfileKey. The same class also holds unrelated static helpers: feed post scoring and owner
 * interleaving, binary searches, filtered map deserialization, resource closing, topics
 * conversion, registry lookup and track checks. Instances only carry a variant code, which decides
 * whether toString serializes toMap().
 */
package unnamed;

import android.adservices.topics.EncryptedTopic;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.Topic;
import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Abstract base whose subclasses supply the lifecycle, item, map and group methods declared at the
 * end; the static members need no instance.
 */
public abstract class ProfileCodec {
    public static boolean enabled;
    public static int pendingCount;
    /**
     * Set to 2 in the static initializer; nothing shown reads or changes it.
     */
    public static int formatVersion;
    public static final int[] EMPTY_INTS;
    public static final Object[] EMPTY_OBJECTS;
    /**
     * Four-byte magic value built in the static initializer; both magic arrays end with a zero
     * byte.
     */
    public static final byte[] VERSION_MAGIC_1;
    public static final byte[] VERSION_MAGIC_2;
    public static final Object lock;
    public static final Property APP_SET_ID_PROPERTY;
    public static final Property[] APP_SET_ID_PROPERTIES;
    /**
     * Parallel to RESERVED_PARAM_NAMES: entry i here pairs with entry i there, so
     * "first_open_time" goes with "_fot". Both arrays hold 15 entries, and that shared length
     * keeps the pairing aligned.
     */
    public static final String[] RESERVED_EVENT_NAMES;
    public static final String[] RESERVED_PARAM_NAMES;
    /**
     * Fixed at construction; toString switches to map serialization only when it is 17.
     */
    public final int variant;

    static {
        formatVersion = 2;
        EMPTY_INTS = new int[0];
        EMPTY_OBJECTS = new Object[0];
        byte[] bArr = new byte[4];
        bArr[0] = 112;
        bArr[1] = 114;
        bArr[2] = 111;
        bArr[3] = 0;
        VERSION_MAGIC_1 = bArr;
        byte[] bArr2 = new byte[4];
        bArr2[0] = 112;
        bArr2[1] = 114;
        bArr2[2] = 109;
        bArr2[3] = 0;
        VERSION_MAGIC_2 = bArr2;
        lock = new Object();
        APP_SET_ID_PROPERTY = new Property("app_set_id", 1L);
        APP_SET_ID_PROPERTIES = new Property[]{APP_SET_ID_PROPERTY};
        RESERVED_EVENT_NAMES = new String[]{"firebase_last_notification", "first_open_time", "first_visit_time", "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install", "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number", "ga_session_id", "last_gclid", "session_number", "session_id"};
        RESERVED_PARAM_NAMES = new String[]{"_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa", "_sno", "_sid", "_lgclid", "_sno", "_sid"};
    }

    /**
     * The flag argument is ignored and the variant is always 20, so toString for such instances
     * falls back to Object.toString.
     */
    public ProfileCodec(boolean flag) {
        this.variant = 20;
    }

    /**
     * Parses the decompressed body in two passes. The first pass reads all i dex headers, and the
     * second reads each dex's data block in the same order. Each data block is a line section of
     * exactly lineSize bytes holding hot methods and inline caches, then delta-coded class ids,
     * then a 2×methodCount-bit flag bitmap. The str argument becomes every entry's apkName.
     * Returns null when a line section reads past its declared size.
     */
    public static DexProfile[] parseProfileLines(ByteArrayInputStream byteArrayInputStream, String str, int i) throws IOException {
        // An empty stream yields an empty array whatever count i says, so callers can get zero
        // entries back for a nonzero count.
        if (byteArrayInputStream.available() == 0) {
            return new DexProfile[0];
        }
        DexProfile[] dexProfileArr = new DexProfile[i];
        for (int i2 = 0; i2 < i; i2++) {
            // Header order: 2-byte key length, 2-byte class count, 4-byte line size, 4-byte
            // checksum, 4-byte method count, then the key bytes. writeDexHeader writes the same
            // field order.
            int readUnsigned = (int) ProfileIo.readUnsigned(byteArrayInputStream, 2);
            int readUnsigned2 = (int) ProfileIo.readUnsigned(byteArrayInputStream, 2);
            long readUnsigned3 = ProfileIo.readUnsigned(byteArrayInputStream, 4);
            long checksum = ProfileIo.readUnsigned(byteArrayInputStream, 4);
            long methodCount = ProfileIo.readUnsigned(byteArrayInputStream, 4);
            // classIds starts as a zero-filled placeholder sized by the class count, and methods
            // starts empty; the second pass fills both.
            dexProfileArr[i2] = new DexProfile(str, new String(ProfileIo.readBytes(byteArrayInputStream, readUnsigned), StandardCharsets.UTF_8), checksum, readUnsigned2, (int) readUnsigned3, (int) methodCount, new int[readUnsigned2], new TreeMap<>());
        }
        int i3 = 0;
        while (i3 < i) {
            DexProfile dexProfile = dexProfileArr[i3];
            // Target remaining byte count once this dex's line section is consumed. With 100 bytes
            // available and lineSize 30, the loop stops when 70 remain.
            int available = byteArrayInputStream.available() - dexProfile.lineSize;
            int i4 = dexProfile.methodCount;
            TreeMap<Integer, Integer> treeMap = dexProfile.methods;
            int i5 = 0;
            while (byteArrayInputStream.available() > available) {
                // Method indices are delta coded against the previous one, so deltas 3 then 2 give
                // indices 3 and 5. Each method in the line section is stored with flag 1.
                i5 += (int) ProfileIo.readUnsigned(byteArrayInputStream, 2);
                treeMap.put(i5, 1);
                // Inline cache count for this method. Each cache has a 2-byte pc, then a 1-byte
                // kind or group count. All of it is read only to advance the stream, and the
                // values are discarded.
                for (int readUnsigned5 = (int) ProfileIo.readUnsigned(byteArrayInputStream, 2); readUnsigned5 > 0; readUnsigned5--) {
                    ProfileIo.readUnsigned(byteArrayInputStream, 2);
                    int readUnsigned6 = (int) ProfileIo.readUnsigned(byteArrayInputStream, 1);
                    // Inline cache kinds 6 and 7 carry no class entries.
                    if (readUnsigned6 != 6 && readUnsigned6 != 7) {
                        // Each class group is a 1-byte dex index, a 1-byte class count and a
                        // 2-byte class index per class.
                        while (readUnsigned6 > 0) {
                            ProfileIo.readUnsigned(byteArrayInputStream, 1);
                            for (int readUnsigned7 = (int) ProfileIo.readUnsigned(byteArrayInputStream, 1); readUnsigned7 > 0; readUnsigned7--) {
                                ProfileIo.readUnsigned(byteArrayInputStream, 2);
                            }
                            readUnsigned6--;
                        }
                    }
                }
            }
            // Equality means the line section consumed exactly lineSize bytes. Fewer remaining
            // bytes means the parser overran into the next part.
            if (byteArrayInputStream.available() == available) {
                dexProfile.classIds = readDeltaIndices(byteArrayInputStream, dexProfile.classCount);
                // Bitmap length is ceil(2n/8) bytes via rounding up to a multiple of 8 bits. For n
                // = 10, (20 + 7) & -8 = 24, and 24 / 8 = 3 bytes.
                BitSet valueOf = BitSet.valueOf(ProfileIo.readBytes(byteArrayInputStream, (((i4 * 2) + 7) & -8) / 8));
                for (int i6 = 0; i6 < i4; i6++) {
                    int i7 = 0;
                    // Bit k of the first n bits adds flag 2 to method k, and bit n + k adds flag
                    // 4. This mirrors the layout that writeFlagBitmap produces.
                    if (valueOf.get(i6)) {
                        i7 = 2;
                    }
                    if (valueOf.get(i6 + i4)) {
                        i7 |= 4;
                    }
                    if (i7 != 0) {
                        Integer num = treeMap.get(i6);
                        if (num == null) {
                            num = 0;
                        }
                        // Flags are ORed into any flag already present, so a hot method (1) whose
                        // first-half bit is set ends as 3. A method seen only in the bitmap starts
                        // from 0.
                        treeMap.put(i6, num | i7);
                    }
                }
                i3++;
            } else {
                ProfileLogger.error("Read too much data during profile line parse");
                return null;
            }
        }
        return dexProfileArr;
    }

    /**
     * Score = recency + engagement + per-page jitter. Recency uses the later of activatedAtMs and
     * the parsed createdAt. The age in hours decays as 4.5·e^(−age/96): 4.5 at age 0, about 1.66
     * at 96 h, and about 0.37 at the 240 h default used when neither time is present. The seed j
     * only feeds the jitter term.
     */
    public static double scorePost(JSONObject jSONObject, long j) {
        long currentTimeMillis = System.currentTimeMillis();
        long optLong = jSONObject.optLong("activatedAtMs", 0L);
        String optString = jSONObject.optString("createdAt");
        long j2 = 0;
        if (optString != null && optString.length() > 0) {
            Date date;
            try {
                // A pattern ending in X takes an ISO 8601 offset such as "Z" or "+02". Any parse
                // failure leaves the date null, and the post is treated as having no creation
                // time.
                date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.US).parse(optString);
            } catch (Exception unused) {
                date = null;
            }
            if (date != null) {
                j2 = date.getTime();
            }
        }
        long max = Math.max(optLong, j2);
        double d = 240.0d;
        // A timestamp in the future would give a negative age, so the age is clamped to 0 and
        // recency never exceeds 4.5.
        if (max > 0) {
            d = Math.max(0.0d, ((double) (currentTimeMillis - max)) / 3600000.0d);
        }
        double exp = Math.exp(-d / 96.0d) * 4.5d;
        // Negative counts are clamped to zero. The weights are reactions 2, comments 3, shares 4,
        // donations 3, payments 3 and free claims 1. For example, 2 reactions plus 1 comment gives
        // 7, and log1p(7) × 1.45 ≈ 3.02.
        double max2 = ((double) Math.max(0L, jSONObject.optLong("reactionCount", 0L))) * 2.0d;
        double max3 = (((double) Math.max(0L, jSONObject.optLong("commentCount", 0L))) * 3.0d) + max2;
        double max4 = (((double) Math.max(0L, jSONObject.optLong("shareCount", 0L))) * 4.0d) + max3;
        double max5 = (((double) Math.max(0L, jSONObject.optLong("donationCount", 0L))) * 3.0d) + max4;
        double log1p = Math.log1p((((double) Math.max(0L, jSONObject.optLong("paymentCount", 0L))) * 3.0d) + max5 + ((double) Math.max(0L, jSONObject.optLong("freeClaimCount", 0L)))) * 1.45d;
        String pageId = jSONObject.optString("pageId");
        // hashToUnit returns a value in [0, 1), so this term adds between 0 and 3.2. The same
        // pageId and seed always add the same amount.
        return exp + log1p + hashToUnit(pageId == null ? "" : pageId.trim(), j) * 3.2d;
    }

    public static boolean isNullOrEmpty(String str) {
        if (str == null || str.length() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Chooses a layout by comparing the version bytes. Returns false without writing anything when
     * no layout matches, and true after any layout is written. Checked exceptions from the writes
     * are rethrown unchecked through sneakyThrow.
     */
    public static boolean writeProfile(ByteArrayOutputStream byteArrayOutputStream, byte[] bArr, DexProfile[] dexProfileArr) {
        try {
            if (Arrays.equals(bArr, ProfileFormat.VERSION_SECTIONED)) {
                // Sectioned format: dex files, classes and methods, each as its own payload.
                ArrayList<CompressedPayload> arrayList = new ArrayList<>(3);
                ArrayList<byte[]> arrayList2 = new ArrayList<>(3);
                CompressedPayload dexFilesSection;
                // Dex-files section: a count, then per dex the checksum, type id count and method
                // count (4 bytes each), a key length and the key. The expected total counts two
                // bytes for every writeUleb128 call plus the stated widths, so a write of any
                // other size triggers the mismatch exception. One dex with a 20-byte key is
                // expected to be 2 + 14 + 20 = 36 bytes.
                try (ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream()) {
                    ProfileIo.writeUleb128(byteArrayOutputStream2, dexProfileArr.length);
                    int i5 = 2;
                    for (int i6 = 0; i6 < dexProfileArr.length; i6++) {
                        DexProfile dexProfile = dexProfileArr[i6];
                        ProfileIo.writeUnsigned(byteArrayOutputStream2, dexProfile.dexChecksum, 4);
                        ProfileIo.writeUnsigned(byteArrayOutputStream2, dexProfile.typeIdCount, 4);
                        ProfileIo.writeUnsigned(byteArrayOutputStream2, dexProfile.methodCount, 4);
                        String buildProfileKey = buildProfileKey(ProfileFormat.VERSION_SECTIONED, dexProfile.apkName, dexProfile.dexName);
                        i5 += 14;
                        int length = buildProfileKey.getBytes(StandardCharsets.UTF_8).length;
                        ProfileIo.writeUleb128(byteArrayOutputStream2, length);
                        i5 += length;
                        byteArrayOutputStream2.write(buildProfileKey.getBytes(StandardCharsets.UTF_8));
                    }
                    byte[] byteArray = byteArrayOutputStream2.toByteArray();
                    if (i5 != byteArray.length) {
                        throw new IllegalStateException("Expected size " + i5 + ", does not match actual size " + byteArray.length);
                    }
                    // Code 1 marks this section as stored uncompressed. The classes and methods
                    // sections below are flagged for deflation.
                    dexFilesSection = new CompressedPayload(1, false, byteArray);
                }
                arrayList.add(dexFilesSection);
                CompressedPayload classesSection;
                // Classes section: per dex its position i8, its class count, then each class id as
                // a delta from the previous one. The expected size adds 4 bytes plus 2 per class.
                try (ByteArrayOutputStream byteArrayOutputStream3 = new ByteArrayOutputStream()) {
                    int i7 = 0;
                    for (int i8 = 0; i8 < dexProfileArr.length; i8++) {
                        DexProfile dexProfile2 = dexProfileArr[i8];
                        ProfileIo.writeUleb128(byteArrayOutputStream3, i8);
                        int i9 = i7 + 4;
                        ProfileIo.writeUleb128(byteArrayOutputStream3, dexProfile2.classCount);
                        i7 = i9 + (dexProfile2.classCount * 2);
                        int i10 = 0;
                        // Delta coding with a running previous value: ids 5, 9 and 12 are written
                        // as 5, 4 and 3. readDeltaIndices reverses this.
                        for (int i11 : dexProfile2.classIds) {
                            ProfileIo.writeUleb128(byteArrayOutputStream3, i11 - i10);
                            i10 = i11;
                        }
                    }
                    byte[] byteArray2 = byteArrayOutputStream3.toByteArray();
                    if (i7 != byteArray2.length) {
                        throw new IllegalStateException("Expected size " + i7 + ", does not match actual size " + byteArray2.length);
                    }
                    classesSection = new CompressedPayload(3, true, byteArray2);
                }
                arrayList.add(classesSection);
                CompressedPayload methodsSection;
                // Methods section: per dex its position, a 4-byte length, the union of flags, the
                // flag bitmap and the hot method indices. The expected size adds 6 bytes (position
                // and length) plus that length.
                try (ByteArrayOutputStream byteArrayOutputStream4 = new ByteArrayOutputStream()) {
                    int i12 = 0;
                    for (int i = 0; i < dexProfileArr.length; i++) {
                        DexProfile dexProfile3 = dexProfileArr[i];
                        Iterator<Map.Entry<Integer, Integer>> it = dexProfile3.methods.entrySet().iterator();
                        int i13 = 0;
                        while (it.hasNext()) {
                            // Union of every method's flags. Entries with flags 1, 3 and 5 give 7,
                            // which decides how many bitmap planes writeMethodBitmap emits.
                            i13 |= it.next().getValue().intValue();
                        }
                        byte[] byteArray3;
                        try (ByteArrayOutputStream byteArrayOutputStream5 = new ByteArrayOutputStream()) {
                            writeMethodBitmap(byteArrayOutputStream5, i13, dexProfile3);
                            byteArray3 = byteArrayOutputStream5.toByteArray();
                        }
                        byte[] byteArray4;
                        try (ByteArrayOutputStream byteArrayOutputStream6 = new ByteArrayOutputStream()) {
                            writeMethodIndices(byteArrayOutputStream6, dexProfile3);
                            byteArray4 = byteArrayOutputStream6.toByteArray();
                        }
                        ProfileIo.writeUleb128(byteArrayOutputStream4, i);
                        // The extra 2 bytes cover the flags value written just before the bitmap,
                        // so the length spans everything after the 4-byte length field.
                        int length2 = byteArray3.length + 2 + byteArray4.length;
                        i12 += 6;
                        ProfileIo.writeUnsigned(byteArrayOutputStream4, length2, 4);
                        ProfileIo.writeUleb128(byteArrayOutputStream4, i13);
                        byteArrayOutputStream4.write(byteArray3);
                        byteArrayOutputStream4.write(byteArray4);
                        i12 += length2;
                    }
                    byte[] byteArray5 = byteArrayOutputStream4.toByteArray();
                    if (i12 != byteArray5.length) {
                        throw new IllegalStateException("Expected size " + i12 + ", does not match actual size " + byteArray5.length);
                    }
                    methodsSection = new CompressedPayload(4, true, byteArray5);
                }
                arrayList.add(methodsSection);
                // The first payload offset is 12 plus 16 bytes per table entry, which is 60 for
                // the three sections. Each later offset adds the stored size of the payload before
                // it.
                long size = 12L + arrayList.size() * 16;
                ProfileIo.writeUnsigned(byteArrayOutputStream, arrayList.size(), 4);
                for (int i14 = 0; i14 < arrayList.size(); i14++) {
                    CompressedPayload compressedPayload = arrayList.get(i14);
                    byte[] bArr5 = compressedPayload.data;
                    long i4;
                    // Maps payload codes to the type value written in the table: 1 becomes 0, 3
                    // becomes 2 and 4 becomes 3.
                    switch (compressedPayload.code) {
                        case 1:
                            i4 = 0L;
                            break;
                        case 2:
                            i4 = 1L;
                            break;
                        case 3:
                            i4 = 2L;
                            break;
                        case 4:
                            i4 = 3L;
                            break;
                        case 5:
                            i4 = 4L;
                            break;
                        default:
                            throw null;
                    }
                    ProfileIo.writeUnsigned(byteArrayOutputStream, i4, 4);
                    ProfileIo.writeUnsigned(byteArrayOutputStream, size, 4);
                    int i3;
                    // Compressed entries record the deflated size, then the original size.
                    // Uncompressed entries record their size and 0. The offset advances by the
                    // stored size either way.
                    if (compressedPayload.compressed) {
                        long length3 = bArr5.length;
                        byte[] deflate = ProfileIo.deflate(bArr5);
                        arrayList2.add(deflate);
                        ProfileIo.writeUnsigned(byteArrayOutputStream, deflate.length, 4);
                        ProfileIo.writeUnsigned(byteArrayOutputStream, length3, 4);
                        i3 = deflate.length;
                    } else {
                        arrayList2.add(bArr5);
                        ProfileIo.writeUnsigned(byteArrayOutputStream, bArr5.length, 4);
                        ProfileIo.writeUnsigned(byteArrayOutputStream, 0L, 4);
                        i3 = bArr5.length;
                    }
                    size += (long) i3;
                }
                // Payloads are written after the whole table in table order, so the running
                // offsets computed above point at them.
                for (int i15 = 0; i15 < arrayList2.size(); i15++) {
                    byteArrayOutputStream.write(arrayList2.get(i15));
                }
            } else if (Arrays.equals(bArr, ProfileFormat.VERSION_DEX)) {
                // Framing: 1-byte dex count, 4-byte uncompressed size, 4-byte compressed size,
                // then the deflated body. In this body all headers come first, followed by all
                // per-dex data.
                byte[] buildProfileBytes = buildProfileBytes(dexProfileArr, ProfileFormat.VERSION_DEX);
                ProfileIo.writeUnsigned(byteArrayOutputStream, dexProfileArr.length, 1);
                ProfileIo.writeUnsigned(byteArrayOutputStream, buildProfileBytes.length, 4);
                byte[] deflate2 = ProfileIo.deflate(buildProfileBytes);
                ProfileIo.writeUnsigned(byteArrayOutputStream, deflate2.length, 4);
                byteArrayOutputStream.write(deflate2);
                return true;
            } else if (Arrays.equals(bArr, ProfileFormat.KEY_TYPE_METHOD_NAME_DESCRIPTOR)) {
                ProfileIo.writeUnsigned(byteArrayOutputStream, dexProfileArr.length, 1);
                for (DexProfile dexProfile4 : dexProfileArr) {
                    // Four bytes per method, counted as the index plus a zero and assuming two
                    // bytes for each.
                    int size2 = dexProfile4.methods.size() * 4;
                    String buildProfileKey2 = buildProfileKey(ProfileFormat.KEY_TYPE_METHOD_NAME_DESCRIPTOR, dexProfile4.apkName, dexProfile4.dexName);
                    ProfileIo.writeUleb128(byteArrayOutputStream, buildProfileKey2.getBytes(StandardCharsets.UTF_8).length);
                    ProfileIo.writeUleb128(byteArrayOutputStream, dexProfile4.classIds.length);
                    ProfileIo.writeUnsigned(byteArrayOutputStream, size2, 4);
                    ProfileIo.writeUnsigned(byteArrayOutputStream, dexProfile4.dexChecksum, 4);
                    byteArrayOutputStream.write(buildProfileKey2.getBytes(StandardCharsets.UTF_8));
                    // Every method key is written regardless of its flags, each followed by a 0.
                    // Class ids below are absolute, not delta coded.
                    for (Integer num : dexProfile4.methods.keySet()) {
                        ProfileIo.writeUleb128(byteArrayOutputStream, num);
                        ProfileIo.writeUleb128(byteArrayOutputStream, 0);
                    }
                    for (int i16 : dexProfile4.classIds) {
                        ProfileIo.writeUleb128(byteArrayOutputStream, i16);
                    }
                }
            } else if (Arrays.equals(bArr, ProfileFormat.VERSION_META)) {
                // Same framing as the dex layout, but buildProfileBytes interleaves each dex's
                // header with its data for this version.
                byte[] buildProfileBytes2 = buildProfileBytes(dexProfileArr, ProfileFormat.VERSION_META);
                ProfileIo.writeUnsigned(byteArrayOutputStream, dexProfileArr.length, 1);
                ProfileIo.writeUnsigned(byteArrayOutputStream, buildProfileBytes2.length, 4);
                byte[] deflate3 = ProfileIo.deflate(buildProfileBytes2);
                ProfileIo.writeUnsigned(byteArrayOutputStream, deflate3.length, 4);
                byteArrayOutputStream.write(deflate3);
                return true;
            } else if (!Arrays.equals(bArr, ProfileFormat.KEY_TYPE_CLASS_NAME)) {
                return false;
            } else {
                // Class-name layout: a count, then per dex the key length, method count, class
                // count and checksum, the key, every method index, then absolute class ids.
                ProfileIo.writeUleb128(byteArrayOutputStream, dexProfileArr.length);
                for (DexProfile dexProfile5 : dexProfileArr) {
                    String str = dexProfile5.apkName;
                    TreeMap<Integer, Integer> treeMap = dexProfile5.methods;
                    String buildProfileKey3 = buildProfileKey(ProfileFormat.KEY_TYPE_CLASS_NAME, str, dexProfile5.dexName);
                    ProfileIo.writeUleb128(byteArrayOutputStream, buildProfileKey3.getBytes(StandardCharsets.UTF_8).length);
                    ProfileIo.writeUleb128(byteArrayOutputStream, treeMap.size());
                    ProfileIo.writeUleb128(byteArrayOutputStream, dexProfile5.classIds.length);
                    ProfileIo.writeUnsigned(byteArrayOutputStream, dexProfile5.dexChecksum, 4);
                    byteArrayOutputStream.write(buildProfileKey3.getBytes(StandardCharsets.UTF_8));
                    for (Integer num2 : treeMap.keySet()) {
                        ProfileIo.writeUleb128(byteArrayOutputStream, num2);
                    }
                    for (int i17 : dexProfile5.classIds) {
                        ProfileIo.writeUleb128(byteArrayOutputStream, i17);
                    }
                }
            }
            return true;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Writes one dex's data block: hot method indices, delta-coded class ids, then a 2n-bit bitmap
     * in which bit k marks flag 2 and bit n + k marks flag 4. With n = 10, method 3 with flags 6
     * sets bit 3 of byte 0 and bit 5 of byte 1, because 13 = 8 + 5.
     */
    public static void writeFlagBitmap(ByteArrayOutputStream byteArrayOutputStream, DexProfile dexProfile) throws IOException {
        writeMethodIndices(byteArrayOutputStream, dexProfile);
        int i3 = dexProfile.methodCount;
        int i4 = 0;
        for (int i5 : dexProfile.classIds) {
            ProfileIo.writeUleb128(byteArrayOutputStream, i5 - i4);
            i4 = i5;
        }
        byte[] bArr = new byte[(((i3 * 2) + 7) & -8) / 8];
        for (Map.Entry<Integer, Integer> entry : dexProfile.methods.entrySet()) {
            int intValue = entry.getKey().intValue();
            int intValue2 = entry.getValue().intValue();
            if ((intValue2 & 2) != 0) {
                bArr[intValue / 8] |= 1 << (intValue % 8);
            }
            if ((intValue2 & 4) != 0) {
                int i = intValue + i3;
                int i2 = i / 8;
                byte b = bArr[i2];
                bArr[i2] = (byte) ((1 << (i % 8)) | b);
            }
        }
        byteArrayOutputStream.write(bArr);
    }

    /**
     * Field order matches what parseProfileLines reads: key length, class count, line size,
     * checksum and method count, then the key bytes.
     */
    public static void writeDexHeader(ByteArrayOutputStream byteArrayOutputStream, DexProfile dexProfile, String str) throws IOException {
        ProfileIo.writeUleb128(byteArrayOutputStream, str.getBytes(StandardCharsets.UTF_8).length);
        ProfileIo.writeUleb128(byteArrayOutputStream, dexProfile.classCount);
        ProfileIo.writeUnsigned(byteArrayOutputStream, dexProfile.lineSize, 4);
        ProfileIo.writeUnsigned(byteArrayOutputStream, dexProfile.dexChecksum, 4);
        ProfileIo.writeUnsigned(byteArrayOutputStream, dexProfile.methodCount, 4);
        byteArrayOutputStream.write(str.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Writes one n-bit plane for each of flags 2 and 4 that is present in the union i, in that
     * order. With i = 7 and n = 10 there are two planes in 3 bytes, and method 3 with flag 4 sets
     * bit 13. With i = 5 only the flag-4 plane exists, so the same method sets bit 3.
     */
    public static void writeMethodBitmap(ByteArrayOutputStream byteArrayOutputStream, int i, DexProfile dexProfile) throws IOException {
        int i2 = dexProfile.methodCount;
        // i & -2 clears bit 0, because flag 1 is carried by the index list rather than by a plane.
        byte[] bArr = new byte[(((Integer.bitCount(i & -2) * i2) + 7) & -8) / 8];
        for (Map.Entry<Integer, Integer> entry : dexProfile.methods.entrySet()) {
            int intValue = entry.getKey().intValue();
            int intValue2 = entry.getValue().intValue();
            int i3 = 0;
            for (int i4 = 1; i4 <= 4; i4 <<= 1) {
                if (i4 != 1 && (i4 & i) != 0) {
                    if ((i4 & intValue2) == i4) {
                        int i5 = (i3 * i2) + intValue;
                        byte b = bArr[i5 / 8];
                        bArr[i5 / 8] = (byte) (b | (1 << (i5 % 8)));
                    }
                    i3++;
                }
            }
        }
        byteArrayOutputStream.write(bArr);
    }

    /**
     * Writes only methods with flag 1, each as a delta from the previous written index, followed
     * by a 0. parseProfileLines reads that 0 as the inline cache count, so no cache data follows.
     * Methods 3 (flags 1), 5 (flags 2) and 8 (flags 3) are written as 3, 0, 5, 0.
     */
    public static void writeMethodIndices(ByteArrayOutputStream byteArrayOutputStream, DexProfile dexProfile) throws IOException {
        int i = 0;
        for (Map.Entry<Integer, Integer> entry : dexProfile.methods.entrySet()) {
            int intValue = entry.getKey().intValue();
            if ((entry.getValue().intValue() & 1) != 0) {
                ProfileIo.writeUleb128(byteArrayOutputStream, intValue - i);
                ProfileIo.writeUleb128(byteArrayOutputStream, 0);
                i = intValue;
            }
        }
    }

    /**
     * Keeps calling get after each interrupt until the future finishes, remembering that an
     * interrupt occurred. The thread's interrupt flag is restored before returning the result or
     * rethrowing a failure such as ExecutionException.
     */
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean z = false;
        while (true) {
            try {
                Object t = future.get();
                if (z) {
                    Thread.currentThread().interrupt();
                }
                return t;
            } catch (InterruptedException e) {
                z = true;
            } catch (Throwable th) {
                if (z) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
    }

    /**
     * Decodes Base64 (flag 0, the default alphabet) and deserializes the root object through the
     * class-filtered stream. Returns null for null or empty input and after an IOException or
     * ClassNotFoundException, which includes a rejected class. A root object that is not a HashMap
     * raises a ClassCastException, which is not caught here.
     */
    public static HashMap decodeHashMap(String str) {
        try {
            if (!TextUtils.isEmpty(str)) {
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(Base64.decode(str.getBytes(), 0));
                return (HashMap) newMapInputStream(byteArrayInputStream).readObject();
            }
        } catch (IOException | ClassNotFoundException unused) {
            Log.d("h43", "decode object failure");
        }
        return null;
    }

    /**
     * Accepts only classes whose names start with "java.". A primitive array such as "[I" passes
     * directly, because its name is one character past the last '['. For "[Ljava.lang.String;" the
     * leading L and trailing semicolon are stripped before the check. A rejected class raises
     * InvalidClassException, an IOException that decodeHashMap catches.
     */
    private static ObjectInputStream newMapInputStream(ByteArrayInputStream in) throws IOException {
        return new ObjectInputStream(in) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                String name = desc.getName();
                int start = name.lastIndexOf('[') + 1;
                if (start > 0 && name.length() == start + 1) {
                    return super.resolveClass(desc);
                }
                String component = start > 0 ? name.substring(start + 1, name.length() - 1) : name;
                if (!component.startsWith("java.")) {
                    throw new InvalidClassException(name, "Class not allowed in map data");
                }
                return super.resolveClass(desc);
            }
        };
    }

    /**
     * Reads a block: 1 byte skipped, then an int byte length measured from the position after that
     * int. The block holds 18-byte records of two longs plus 2 ignored bytes, and a first long of
     * −1 ends the list early with the arrays trimmed. The final skip moves to the block end
     * however far the loop read. A length of 40 gives room for 2 records (36 bytes), and the
     * remaining 4 bytes are skipped.
     */
    public static LongPairs readLongPairs(ProfileReader profileReader) {
        profileReader.skip(1);
        int readInt = profileReader.readInt();
        long position = profileReader.position;
        long j = readInt;
        long[] jArr2 = new long[readInt / 18];
        long[] jArr3 = new long[jArr2.length];
        for (int i = 0; i < jArr2.length; i++) {
            long readLong = profileReader.readLong();
            if (readLong == -1L) {
                jArr2 = Arrays.copyOf(jArr2, i);
                jArr3 = Arrays.copyOf(jArr3, i);
                break;
            }
            jArr2[i] = readLong;
            jArr3[i] = profileReader.readLong();
            profileReader.skip(2);
        }
        profileReader.skip((int) ((position + j) - profileReader.position));
        return new LongPairs(18, jArr2, jArr3);
    }

    /**
     * Searches only the first size entries, which must be sorted ascending. Returns the index of a
     * match, or ~insertion point when there is none. For [2, 5, 9] and key 6, lo ends at 2 and the
     * result is ~2 = −3. The unsigned shift keeps the midpoint correct even if lo + hi overflows.
     */
    public static final int binarySearch(int size, int key, int[] iArr) {
        int i4 = size - 1;
        int i2 = 0;
        while (i2 <= i4) {
            int i5 = (i2 + i4) >>> 1;
            int i6 = iArr[i5];
            if (i6 < key) {
                i2 = i5 + 1;
            } else if (i6 <= key) {
                return i5;
            } else {
                i4 = i5 - 1;
            }
        }
        return ~i2;
    }

    /**
     * Same contract as binarySearch for long arrays: a match index or ~insertion point, searching
     * only the first size entries.
     */
    public static final int binarySearchLong(long[] jArr, int size, long key) {
        int i4 = size - 1;
        int i2 = 0;
        while (i2 <= i4) {
            int i5 = (i2 + i4) >>> 1;
            long j = jArr[i5];
            if (j < key) {
                i2 = i5 + 1;
            } else if (j <= key) {
                return i5;
            } else {
                i4 = i5 - 1;
            }
        }
        return ~i2;
    }

    /**
     * Reports through Util2.fail, naming str, unless the array holds exactly two non-null values.
     */
    public static void checkTwoValues(BigInteger[] bigIntegerArr, String str) {
        if (bigIntegerArr.length != 2 || bigIntegerArr[0] == null || bigIntegerArr[1] == null) {
            Util2.fail(StringUtil.concat("'", str, "' must consist of exactly 2 (non-null) values"));
        }
    }

    /**
     * When th is non-null, the resource is closed through MathUtil.closeResource and any close
     * failure is attached to th as suppressed, so the original error stays primary. Otherwise the
     * resource is closed directly, and a failure while closing is rethrown unchecked through
     * sneakyThrow.
     */
    public static final void closeWithException(AutoCloseable closeable, Throwable th) {
        try {
            if (closeable != null) {
                if (th != null) {
                    try {
                        MathUtil.closeResource(closeable);
                        return;
                    } catch (Throwable th2) {
                        Assertions.addSuppressed(th, th2);
                        return;
                    }
                }
                if (closeable instanceof AutoCloseable) {
                    closeable.close();
                } else if (closeable instanceof ExecutorService) {
                    ExecutorService executorService = (ExecutorService) closeable;
                    if (executorService != ForkJoinPool.commonPool()) {
                        boolean isTerminated = executorService.isTerminated();
                        if (!isTerminated) {
                            executorService.shutdown();
                            boolean z = false;
                            while (!isTerminated) {
                                try {
                                    isTerminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                                } catch (InterruptedException unused) {
                                    if (!z) {
                                        executorService.shutdownNow();
                                        z = true;
                                    }
                                }
                            }
                            if (z) {
                                Thread.currentThread().interrupt();
                            }
                        }
                    }
                } else if (closeable instanceof TypedArray) {
                    ((TypedArray) closeable).recycle();
                } else if (closeable instanceof MediaMetadataRetriever) {
                    ((MediaMetadataRetriever) closeable).release();
                } else if (closeable instanceof MediaDrm) {
                    ((MediaDrm) closeable).release();
                } else {
                    Logger4.reportUnknownType();
                }
            }
        } catch (Throwable th3) {
            throw sneakyThrow(th3);
        }
    }

    /**
     * Copies each plain topic as its id, taxonomy version and model version, and each encrypted
     * topic as its ciphertext, key identifier and encapsulated key, keeping the response order in
     * both lists.
     */
    public static TopicsResult toTopicsResult(GetTopicsResponse response) {
        ArrayList list = new ArrayList<>();
        for (Topic topic : response.getTopics()) {
            long taxonomyVersion = topic.getTaxonomyVersion();
            long modelVersion = topic.getModelVersion();
            int topicId = topic.getTopicId();
            list.add(new TopicEntry(topicId, taxonomyVersion, modelVersion));
        }
        ArrayList encryptedList = new ArrayList<>();
        for (EncryptedTopic topic : response.getEncryptedTopics()) {
            byte[] encryptedTopic = topic.getEncryptedTopic();
            String keyIdentifier = topic.getKeyIdentifier();
            byte[] encapsulatedKey = topic.getEncapsulatedKey();
            encryptedList.add(new EncryptedTopicEntry(encryptedTopic, keyIdentifier, encapsulatedKey));
        }
        return new TopicsResult(list, encryptedList);
    }

    /**
     * First computes the exact expected size of each dex: key bytes, a 16-byte header, 2 bytes per
     * class, lineSize for the index list and the bitmap bytes. A mismatch after writing throws, so
     * lineSize must equal what writeMethodIndices emits. A dex with an 11-byte key, 2 classes,
     * lineSize 4 and 10 methods needs 11 + 16 + 4 + 4 + 3 = 38 bytes.
     */
    public static byte[] buildProfileBytes(DexProfile[] dexProfileArr, byte[] bArr) throws IOException {
        int i = 0;
        for (DexProfile dexProfile : dexProfileArr) {
            i += ((buildProfileKey(bArr, dexProfile.apkName, dexProfile.dexName).getBytes(StandardCharsets.UTF_8).length + 16) + (dexProfile.classCount * 2) + dexProfile.lineSize) + ((((dexProfile.methodCount * 2) + 7) & -8) / 8);
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(i);
        // The meta version writes header and data per dex. The other versions write all headers
        // first, then all data blocks in the same order, which is the order parseProfileLines
        // reads.
        if (Arrays.equals(bArr, ProfileFormat.VERSION_META)) {
            for (DexProfile dexProfile2 : dexProfileArr) {
                writeDexHeader(byteArrayOutputStream, dexProfile2, buildProfileKey(bArr, dexProfile2.apkName, dexProfile2.dexName));
                writeFlagBitmap(byteArrayOutputStream, dexProfile2);
            }
        } else {
            for (DexProfile dexProfile3 : dexProfileArr) {
                writeDexHeader(byteArrayOutputStream, dexProfile3, buildProfileKey(bArr, dexProfile3.apkName, dexProfile3.dexName));
            }
            for (DexProfile dexProfile4 : dexProfileArr) {
                writeFlagBitmap(byteArrayOutputStream, dexProfile4);
            }
        }
        if (byteArrayOutputStream.size() == i) {
            return byteArrayOutputStream.toByteArray();
        }
        throw new IllegalStateException("The bytes saved do not match expectation. actual=" + byteArrayOutputStream.size() + " expected=" + i);
    }

    /**
     * Returns −1 for a null or empty list. Otherwise it scores only the first post and adds
     * 0.25·log1p(size), so 3 posts add about 0.35.
     */
    public static double computeListScore(long j, List list) {
        if (list != null) {
            if (!list.isEmpty()) {
                return scorePost((JSONObject) list.get(0), j) + (Math.log1p((double) list.size()) * 0.25d);
            }
        }
        return -1.0d;
    }

    /**
     * Class-name and method-descriptor key types join with ':' and all others with '!'. An empty
     * apk name gives the dex name with the other separator swapped. "classes.dex" maps to the apk
     * name alone. A plain dex name is joined to the normalized apk name by MathUtil.buildKey. A
     * dex name already containing a separator, or ending in ".apk", only gets its separators
     * swapped.
     */
    public static String buildProfileKey(byte[] bArr, String str, String str2) {
        String str3 = Arrays.equals(bArr, ProfileFormat.KEY_TYPE_CLASS_NAME) || Arrays.equals(bArr, ProfileFormat.KEY_TYPE_METHOD_NAME_DESCRIPTOR) ? ":" : "!";
        if (str.length() <= 0) {
            return "!".equals(str3) ? str2.replace(":", "!") : ":".equals(str3) ? str2.replace("!", ":") : str2;
        } else if (str2.equals("classes.dex")) {
            return str;
        } else {
            if (!str2.contains("!") && !str2.contains(":") && !str2.endsWith(".apk")) {
                return MathUtil.buildKey(MathUtil.normalizeName(str), Arrays.equals(bArr, ProfileFormat.KEY_TYPE_CLASS_NAME) || Arrays.equals(bArr, ProfileFormat.KEY_TYPE_METHOD_NAME_DESCRIPTOR) ? ":" : "!", str2);
            } else if ("!".equals(str3)) {
                return str2.replace(":", "!");
            } else {
                return ":".equals(str3) ? str2.replace("!", ":") : str2;
            }
        }
    }

    /**
     * Stores j as 8 big-endian bytes, filling from index 7 down. For example, 0x0102 becomes 00 00
     * 00 00 00 00 01 02.
     */
    public static AuxiliaryTrackMetadata createAuxiliaryTracksOffset(long j) {
        byte[] bArr = new byte[8];
        for (int i = 7; i >= 0; i--) {
            bArr[i] = (byte) ((int) (255 & j));
            j >>= 8;
        }
        return new AuxiliaryTrackMetadata("auxiliary.tracks.offset", bArr, 0, 78);
    }

    /**
     * Checks the registries in a fixed order, A through D, then FallbackRegistry, then E, and
     * returns the first non-null mapping. An entry whose build returns null does not stop the
     * search, so an identifier registered in several places resolves to the earliest one that
     * builds.
     */
    public static Mapping findMapping(ObjectIdentifier objectIdentifier) {
        Mapping mapping;
        Mapping build;
        Mapping build2;
        Mapping build3;
        Mapping build4;
        MappingEntry mappingEntry = (MappingEntry) RegistryA.mappings.get(objectIdentifier);
        if (mappingEntry == null) {
            mapping = null;
        } else {
            mapping = mappingEntry.build();
        }
        if (mapping != null) {
            return mapping;
        }
        MappingEntry mappingEntry2 = (MappingEntry) RegistryB.mappings.get(objectIdentifier);
        if (mappingEntry2 == null) {
            build = null;
        } else {
            build = mappingEntry2.build();
        }
        if (build != null) {
            return build;
        }
        MappingEntry mappingEntry3 = (MappingEntry) RegistryC.mappings.get(objectIdentifier);
        if (mappingEntry3 == null) {
            build2 = null;
        } else {
            build2 = mappingEntry3.build();
        }
        if (build2 != null) {
            return build2;
        }
        MappingEntry mappingEntry4 = (MappingEntry) RegistryD.mappings.get(objectIdentifier);
        if (mappingEntry4 == null) {
            build3 = null;
        } else {
            build3 = mappingEntry4.build();
        }
        if (build3 != null) {
            return build3;
        }
        Mapping build5 = FallbackRegistry.build(objectIdentifier);
        if (build5 != null) {
            return build5;
        }
        MappingEntry mappingEntry5 = (MappingEntry) RegistryE.mappings.get(objectIdentifier);
        if (mappingEntry5 == null) {
            build4 = null;
        } else {
            build4 = mappingEntry5.build();
        }
        if (build4 != null) {
            return build4;
        }
        return null;
    }

    /**
     * True for FixedTrack and SimpleTrack, for an OffsetTrack whose offset and size both fit in
     * unsigned 32 bits (at most 2^32 − 1), and for AuxiliaryTrackMetadata of type 1 or 23. Every
     * other case, including null, returns false.
     */
    public static boolean isCompactBox(TrackMetadata trackMetadata) {
        if (trackMetadata instanceof FixedTrack) {
            return true;
        }
        if (trackMetadata instanceof SimpleTrack) {
            return true;
        }
        if ((trackMetadata instanceof OffsetTrack) && ((OffsetTrack) trackMetadata).offset <= 4294967295L && ((OffsetTrack) trackMetadata).size <= 4294967295L) {
            return true;
        }
        if (trackMetadata instanceof AuxiliaryTrackMetadata) {
            int i = ((AuxiliaryTrackMetadata) trackMetadata).type;
            if (i == 1 || i == 23) {
                return true;
            }
        }
        return false;
    }

    /**
     * Polynomial hash (×31 per character) over the trimmed string, seeded by j XOR a constant,
     * with overflow wrapping. It is deterministic, so the same page and seed always give the same
     * value in [0, 0.99999].
     */
    public static double hashToUnit(String str, long j) {
        long j2 = j ^ 0x3ffffffffffe5L;
        String trimmed = str == null ? "" : str.trim();
        for (int i = 0; i < trimmed.length(); i++) {
            j2 = (j2 * 31) + ((long) trimmed.charAt(i));
        }
        // Clearing the sign bit makes the remainder non-negative, so the result never drops below
        // 0.
        long j3 = j2 & Long.MAX_VALUE;
        return ((double) (j3 % 100000)) / 100000.0d;
    }

    /**
     * Returns an empty list for no arguments, a singleton for one, and otherwise an unmodifiable
     * view of the argument array.
     */
    public static List listOf(Object... objArr) {
        int length = objArr.length;
        if (length != 0) {
            if (length != 1) {
                return Collections.unmodifiableList(Arrays.asList(objArr));
            }
            return Collections.singletonList(objArr[0]);
        }
        return Collections.emptyList();
    }

    /**
     * A null condition never matches. Otherwise the fields must be equal, and the segment kind's
     * hasFlag test against 3 must agree with whether the operator is ARRAY_CONTAINS or
     * ARRAY_CONTAINS_ANY. A non-array operator therefore matches a segment lacking that flag.
     */
    public static boolean matchesArrayContains(ArrayCondition arrayCondition, IndexSegment filter) {
        if (arrayCondition == null) {
            return false;
        }
        ConditionOp conditionOp = arrayCondition.operator;
        if (arrayCondition.field.equals(filter.field)) {
            boolean z = conditionOp.equals(ConditionOp.ARRAY_CONTAINS) || conditionOp.equals(ConditionOp.ARRAY_CONTAINS_ANY);
            if (MathUtil.hasFlag(filter.kind, 3) == z) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches when the fields are equal and both kinds carry flag 1, or both carry flag 2.
     */
    public static boolean matchesCondition(Constraint constraint, IndexSegment filter) {
        FieldRef fieldRef = constraint.field;
        int i = constraint.kind;
        FieldPath fieldPath = filter.field;
        int i2 = filter.kind;
        if (!fieldRef.equals(fieldPath) || !((MathUtil.hasFlag(i2, 1) && MathUtil.hasFlag(i, 1)) || (MathUtil.hasFlag(i2, 2) && MathUtil.hasFlag(i, 2)))) {
            return false;
        }
        return true;
    }

    /**
     * Groups posts by owner, sorts each group and the owner order, then builds output one post per
     * round. Each round it takes the best-scoring owner with posts left and skips to another owner
     * if the best one was picked last. Round index i is passed to ScoreComparator, so scores can
     * vary per round. With owner A holding 3 top posts and B holding 1, the output is A, B, A, A.
     */
    public static ArrayList interleaveByOwner(ArrayList arrayList, long j) {
        // Lists of zero or one post are returned as a copy without grouping.
        if (arrayList.size() < 2) {
            return new ArrayList(arrayList);
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Object obj : arrayList) {
            JSONObject jSONObject = (JSONObject) obj;
            // Null entries are dropped, so the output can be shorter than the input. The
            // empty-candidates break below ends the loop in that case.
            if (jSONObject != null) {
                String optString = jSONObject.optString("ownerUserId");
                String trim = optString == null ? "" : optString.trim();
                // Posts without an owner are keyed by "unknown:" plus their pageId, so posts
                // sharing a page still share a group.
                if (trim.isEmpty()) {
                    StringBuilder append = new StringBuilder("unknown:");
                    String optString2 = jSONObject.optString("pageId");
                    trim = append.append(optString2 == null ? "" : optString2.trim()).toString();
                }
                ((List) linkedHashMap.computeIfAbsent(trim, new ListFactory(1))).add(jSONObject);
            }
        }
        PostComparator postComparator = new PostComparator(j);
        for (List list : (Collection<List>) linkedHashMap.values()) {
            Collections.sort(list, postComparator);
        }
        ArrayList arrayList2 = new ArrayList(linkedHashMap.keySet());
        arrayList2.sort(new OwnerOrderComparator(linkedHashMap, j));
        ArrayList arrayList3 = new ArrayList(arrayList.size());
        String str2 = "";
        int i = 0;
        while (arrayList3.size() < arrayList.size()) {
            ArrayList arrayList4 = new ArrayList();
            for (Object obj : arrayList2) {
                String owner = (String) obj;
                List list2 = (List) linkedHashMap.get(owner);
                if (list2 != null && !list2.isEmpty()) {
                    arrayList4.add(owner);
                }
            }
            // No owner has posts left, which happens only when null entries were dropped from the
            // input.
            if (arrayList4.isEmpty()) {
                break;
            }
            arrayList4.sort(new ScoreComparator(linkedHashMap, j, i));
            String str3 = (String) arrayList4.get(0);
            // Prefer a different owner than the one picked last, if there is one.
            if (arrayList4.size() > 1 && str3.equals(str2)) {
                for (Object next : arrayList4) {
                    if (!((String) next).equals(str2)) {
                        str3 = (String) next;
                        break;
                    }
                }
            }
            List list3 = (List) linkedHashMap.get(str3);
            if (list3 != null && !list3.isEmpty()) {
                arrayList3.add((JSONObject) list3.remove(0));
                str2 = str3;
            }
            i++;
        }
        return arrayList3;
    }

    /**
     * Each 2-byte value is added to a running total: 4, 1 and 6 give 4, 5 and 11. A count of 0
     * gives an empty array without reading.
     */
    public static int[] readDeltaIndices(ByteArrayInputStream byteArrayInputStream, int i) throws IOException {
        int[] iArr = new int[i];
        int i2 = 0;
        for (int i3 = 0; i3 < i; i3++) {
            i2 += (int) ProfileIo.readUnsigned(byteArrayInputStream, 2);
            iArr[i3] = i2;
        }
        return iArr;
    }

    /**
     * Chooses a reader from the metadata version in bArr; bArr2 is the profile version. A
     * METADATA_VERSION_2 stream has a 1-byte dex count and is refused for sectioned profiles. A
     * METADATA_VERSION_1 stream has a 2-byte dex count. Both continue with a 4-byte uncompressed
     * size, a 4-byte compressed size and a deflated body. The DexProfile entries passed in are
     * updated and returned.
     */
    public static DexProfile[] readMetadata(FileInputStream fileInputStream, byte[] bArr, byte[] bArr2, DexProfile[] dexProfileArr) throws IOException {
        if (Arrays.equals(bArr, ProfileFormat.METADATA_VERSION_2)) {
            if (!Arrays.equals(ProfileFormat.VERSION_SECTIONED, bArr2)) {
                if (Arrays.equals(bArr, ProfileFormat.METADATA_VERSION_2)) {
                    int readUnsigned = (int) ProfileIo.readUnsigned(fileInputStream, 1);
                    long readUnsigned2 = ProfileIo.readUnsigned(fileInputStream, 4);
                    byte[] readCompressed = ProfileIo.readCompressed(fileInputStream, (int) ProfileIo.readUnsigned(fileInputStream, 4), (int) readUnsigned2);
                    // read() returns −1 at the end of the stream, and a following zero byte also
                    // passes. Any other byte means trailing content, and the method returns null.
                    if (fileInputStream.read() <= 0) {
                        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(readCompressed);
                        // Closes the body stream on both paths and attaches a close failure to the
                        // primary exception as suppressed.
                        try {
                            DexProfile[] readMetadataV1 = readMetadataV1(byteArrayInputStream, readUnsigned, dexProfileArr);
                            byteArrayInputStream.close();
                            return readMetadataV1;
                        } catch (Throwable th) {
                            try {
                                byteArrayInputStream.close();
                            } catch (Throwable th2) {
                                th.addSuppressed(th2);
                            }
                            throw th;
                        }
                    } else {
                        ProfileLogger.error("Content found after the end of file");
                        return null;
                    }
                } else {
                    ProfileLogger.error("Unsupported meta version");
                    return null;
                }
            } else {
                ProfileLogger.error("Requires new Baseline Profile Metadata. Please rebuild the APK with Android Gradle Plugin 7.2 Canary 7 or higher");
                return null;
            }
        } else if (Arrays.equals(bArr, ProfileFormat.METADATA_VERSION_1)) {
            // This version uses a 2-byte dex count, and its entries are matched by name rather
            // than by position.
            int readUnsigned3 = (int) ProfileIo.readUnsigned(fileInputStream, 2);
            long readUnsigned4 = ProfileIo.readUnsigned(fileInputStream, 4);
            byte[] readCompressed2 = ProfileIo.readCompressed(fileInputStream, (int) ProfileIo.readUnsigned(fileInputStream, 4), (int) readUnsigned4);
            if (fileInputStream.read() <= 0) {
                ByteArrayInputStream byteArrayInputStream2 = new ByteArrayInputStream(readCompressed2);
                try {
                    DexProfile[] readMetadataV2 = readMetadataV2(byteArrayInputStream2, bArr2, readUnsigned3, dexProfileArr);
                    byteArrayInputStream2.close();
                    return readMetadataV2;
                } catch (Throwable th3) {
                    try {
                        byteArrayInputStream2.close();
                    } catch (Throwable th4) {
                        th3.addSuppressed(th4);
                    }
                    throw th3;
                }
            } else {
                ProfileLogger.error("Content found after the end of file");
                return null;
            }
        } else {
            ProfileLogger.error("Unsupported meta version");
            return null;
        }
    }

    /**
     * Requires the metadata count to equal the number of profiles. It reads all name headers
     * (2-byte name length, 2-byte class count, name) first, then one delta-coded class list per
     * dex in the same order. Each name must equal the dexName at the same index, otherwise the
     * method returns null. An empty body returns an empty array rather than the profiles passed
     * in.
     */
    public static DexProfile[] readMetadataV1(ByteArrayInputStream byteArrayInputStream, int i, DexProfile[] dexProfileArr) throws IOException {
        if (byteArrayInputStream.available() == 0) {
            return new DexProfile[0];
        }
        if (i == dexProfileArr.length) {
            String[] strArr = new String[i];
            int[] iArr = new int[i];
            for (int i2 = 0; i2 < i; i2++) {
                int readUnsigned = (int) ProfileIo.readUnsigned(byteArrayInputStream, 2);
                iArr[i2] = (int) ProfileIo.readUnsigned(byteArrayInputStream, 2);
                strArr[i2] = new String(ProfileIo.readBytes(byteArrayInputStream, readUnsigned), StandardCharsets.UTF_8);
            }
            for (int i3 = 0; i3 < i; i3++) {
                DexProfile dexProfile = dexProfileArr[i3];
                if (!dexProfile.dexName.equals(strArr[i3])) {
                    ProfileLogger.error("Order of dexfiles in metadata did not match baseline");
                    return null;
                }
                dexProfile.classCount = iArr[i3];
                dexProfile.classIds = readDeltaIndices(byteArrayInputStream, dexProfile.classCount);
            }
            return dexProfileArr;
        } else {
            ProfileLogger.error("Mismatched number of dex files found in metadata");
            return null;
        }
    }

    /**
     * Each entry holds 2 skipped bytes, a 2-byte key length, the key, a 4-byte type id count, a
     * 2-byte class count, then delta-coded class ids. Entries may appear in any order because they
     * are matched by dex name, and an unknown name returns null.
     */
    public static DexProfile[] readMetadataV2(ByteArrayInputStream byteArrayInputStream, byte[] bArr, int i, DexProfile[] dexProfileArr) throws IOException {
        if (byteArrayInputStream.available() == 0) {
            return new DexProfile[0];
        }
        if (i == dexProfileArr.length) {
            for (int i3 = 0; i3 < i; i3++) {
                ProfileIo.readUnsigned(byteArrayInputStream, 2);
                int readUnsigned = (int) ProfileIo.readUnsigned(byteArrayInputStream, 2);
                String str2 = new String(ProfileIo.readBytes(byteArrayInputStream, readUnsigned), StandardCharsets.UTF_8);
                long readUnsigned2 = ProfileIo.readUnsigned(byteArrayInputStream, 4);
                int readUnsigned3 = (int) ProfileIo.readUnsigned(byteArrayInputStream, 2);
                DexProfile dexProfile = null;
                if (dexProfileArr.length > 0) {
                    // Match on the dex name after the apk separator.
                    int indexOf = str2.indexOf("!");
                    if (indexOf < 0) {
                        indexOf = str2.indexOf(":");
                    }
                    String str;
                    if (indexOf > 0) {
                        str = str2.substring(indexOf + 1);
                    } else {
                        str = str2;
                    }
                    for (int i4 = 0; i4 < dexProfileArr.length; i4++) {
                        if (dexProfileArr[i4].dexName.equals(str)) {
                            dexProfile = dexProfileArr[i4];
                            break;
                        }
                    }
                }
                if (dexProfile == null) {
                    ProfileLogger.error("Missing profile key: ".concat(str2));
                    return null;
                }
                dexProfile.typeIdCount = readUnsigned2;
                // Class ids are always read so the stream advances to the next entry, but they
                // replace the profile's classes only for the class-name key type.
                int[] readDeltaIndices = readDeltaIndices(byteArrayInputStream, readUnsigned3);
                if (Arrays.equals(bArr, ProfileFormat.KEY_TYPE_CLASS_NAME)) {
                    dexProfile.classCount = readUnsigned3;
                    dexProfile.classIds = readDeltaIndices;
                }
            }
            return dexProfileArr;
        }
        ProfileLogger.error("Mismatched number of dex files found in metadata");
        return null;
    }

    /**
     * Accepts only VERSION_DEX. It reads a 1-byte dex count, the 4-byte uncompressed size, the
     * 4-byte compressed size and the deflated body, then hands the body to parseProfileLines with
     * str as each entry's apk name.
     */
    public static DexProfile[] readProfileVersion1(FileInputStream fileInputStream, byte[] bArr, String str) throws IOException {
        if (!Arrays.equals(bArr, ProfileFormat.VERSION_DEX)) {
            ProfileLogger.error("Unsupported version");
            return null;
        }
        int readUnsigned = (int) ProfileIo.readUnsigned(fileInputStream, 1);
        long readUnsigned2 = ProfileIo.readUnsigned(fileInputStream, 4);
        byte[] readCompressed = ProfileIo.readCompressed(fileInputStream, (int) ProfileIo.readUnsigned(fileInputStream, 4), (int) readUnsigned2);
        if (fileInputStream.read() <= 0) {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(readCompressed);
            try {
                DexProfile[] parseProfileLines = parseProfileLines(byteArrayInputStream, str, readUnsigned);
                byteArrayInputStream.close();
                return parseProfileLines;
            } catch (Throwable th) {
                try {
                    byteArrayInputStream.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
        } else {
            ProfileLogger.error("Content found after the end of file");
            return null;
        }
    }

    /**
     * Passes groups to Preconditions2.checkState with a flag that is true only for a non-null list
     * of exactly one group, then returns the first group.
     */
    public DocumentKeyAndHashKeysValueCodec getSingleGroup() {
        List<DocumentKeyAndHashKeysValueCodec> groups = getGroups();
        boolean z = true;
        if (groups == null || groups.size() != 1) {
            z = false;
        }
        Preconditions2.checkState(groups, "%s does not have exactly one group", z);
        return groups.get(0);
    }

    @Override
    public String toString() {
        // Only variant 17 serializes toMap() with Java serialization and Base64 (default flags).
        // An IOException yields null, and every other variant uses Object.toString. decodeHashMap
        // reads this format back, provided the map holds only java.* classes.
        int i = this.variant;
        if (i != 17) {
            return super.toString();
        }
        String encoded = null;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(toMap());
            objectOutputStream.close();
            encoded = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
        } catch (IOException unused) {
        }
        return encoded;
    }

    /**
     * Stores the variant as given. Only 17 changes toString behavior.
     */
    public ProfileCodec(int i) {
        this.variant = i;
    }

    public abstract void prepare();

    public abstract void reset();

    public abstract void process(Request request);

    public abstract void setItems(List<? extends Object> list);

    /**
     * Serialized by toString for variant 17. Its contents must use java.* classes to pass
     * decodeHashMap's class filter.
     */
    public abstract HashMap toMap();

    public abstract List<DocumentKeyAndHashKeysValueCodec> getGroups();

    public abstract BackingStore getBackingStore();

    public abstract SyncValidator getSettings();

    public abstract Object getValue();

    /**
     * The cast to the erased type variable T is unchecked, so checked exceptions leave without
     * being declared. Callers write "throw sneakyThrow(th)" so the compiler sees the path end, and
     * the method never actually returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
