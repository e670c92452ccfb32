/*
 * Adapts a delegate SampleIndex to a shifted base. Positions going in have offset subtracted,
 * positions coming out have it added, and indices, item lists and size pass through unchanged. A
 * delegate must be set before any query.
 */
package unnamed;

import java.util.List;

public abstract class OffsetWrapper extends BaseBuffer implements SampleIndex {
    public SampleIndex delegate;
    public long offset;

    @Override
    public final void clear() {
        super.clear();
        this.delegate = null;
    }

    @Override
    public final int getIndexForPosition(long position) {
        SampleIndex sampleIndex = this.delegate;
        sampleIndex.getClass();
        return sampleIndex.getIndexForPosition(position - this.offset);
    }

    @Override
    public final long getPositionForIndex(int index) {
        SampleIndex sampleIndex = this.delegate;
        sampleIndex.getClass();
        // With offset 1000 and a delegate position of 500, this returns 1500, and
        // getIndexForPosition(1500) asks the delegate about 500.
        return sampleIndex.getPositionForIndex(index) + this.offset;
    }

    @Override
    public final List getItemsAt(long position) {
        SampleIndex sampleIndex = this.delegate;
        sampleIndex.getClass();
        return sampleIndex.getItemsAt(position - this.offset);
    }

    @Override
    public final int size() {
        SampleIndex sampleIndex = this.delegate;
        sampleIndex.getClass();
        return sampleIndex.size();
    }
}
