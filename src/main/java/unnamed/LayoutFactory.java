/*
 * Builds, for one index, an immutable list holding one ColumnEntry per scene column; all entries
 * share a single LayoutCheck and take the width stored at that index in columnWidths.
 */
package unnamed;

public final class LayoutFactory implements LayoutProvider {

    public final LayoutSpec layoutSpec;
    public final Measurer measurer;
    public final boolean isRtl;

    public final int[] columnWidths;

    public LayoutFactory(LayoutSpec layoutSpec, Measurer measurer, boolean isRtl, int[] columnWidths) {
        this.layoutSpec = layoutSpec;
        this.measurer = measurer;
        this.isRtl = isRtl;
        this.columnWidths = columnWidths;
    }

    @Override
    public final ImmutableItems buildLayout(int index, Scene scene, int[] layoutPositions) {
        LayoutSpec spec = this.layoutSpec;
        // Throws NullPointerException here when layoutSpec is null, before any entry is built.
        spec.getClass();
        LayoutCheck check = new LayoutCheck(spec, this.measurer);
        int layoutWidth = this.columnWidths[index];
        ItemListBuilder builder = ItemLists.builder();
        // layoutPositions must hold at least scene.size entries, and columnWidths must have an
        // entry for index; entry columnIndex of layoutPositions goes to that column.
        for (int columnIndex = 0; columnIndex < scene.size; columnIndex++) {
            builder.add(new ColumnEntry(index, scene, columnIndex, this.measurer, layoutPositions[columnIndex], this.isRtl, check, layoutWidth));
        }
        return builder.build();
    }
}
