// Stand-in for AndroidX ProfileInstaller's DexProfileData, under its renamed name.
package unnamed;

import java.util.TreeMap;

public final class DexProfile {
    public final String apkName;
    public final String dexName;
    public final long dexChecksum;
    public int classCount;
    public long typeIdCount;
    public final int lineSize;
    public final int methodCount;
    public int[] classIds;
    public final TreeMap<Integer, Integer> methods;

    public DexProfile(String apkName, String dexName, long dexChecksum, int classCount, int lineSize, int methodCount,
                      int[] classIds, TreeMap<Integer, Integer> methods) {
        this.apkName = apkName;
        this.dexName = dexName;
        this.dexChecksum = dexChecksum;
        this.classCount = classCount;
        this.typeIdCount = classCount;
        this.lineSize = lineSize;
        this.methodCount = methodCount;
        this.classIds = classIds;
        this.methods = methods;
    }
}
