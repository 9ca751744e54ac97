/*
 * Merges one ProtoMap into another, copying the destination first when it is not mutable.
 */
package unnamed;

public final class MapMerger {
    public static ProtoMap mergeInto(Object dst, Object src) {
        ProtoMap dstMap = (ProtoMap) dst;
        ProtoMap srcMap = (ProtoMap) src;
        // An empty source returns dst as is; otherwise callers must use the returned map, which
        // may be a copy.
        if (!srcMap.isEmpty()) {
            ProtoMap targetMap = dstMap.isMutable ? dstMap : dstMap.mutableCopy();
            targetMap.ensureMutable();
            if (!srcMap.isEmpty()) {
                targetMap.putAll(srcMap);
            }
            return targetMap;
        }
        return dstMap;
    }
}
