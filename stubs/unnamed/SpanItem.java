// Stand-in for RecyclerView's StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem, as the renamed
// build calls it: an item spanning all columns, at an adapter position.
package unnamed;

public final class SpanItem {
    public int position;

    public SpanItem(int position) {
        this.position = position;
    }
}
