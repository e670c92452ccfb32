/*
 * Multimap view that presents a delegate multimap's values through a transform function. Size,
 * clear and the key set read the delegate directly. get, the entry iterator and the map view wrap
 * the delegate's collections in transforming views.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TransformedMultimap extends AbstractMultimap implements Multimap {
    public final Multimap delegate;
    public final ValueTransformer function;

    public TransformedMultimap(Multimap multimap, ValueTransformer function) {
        super(0);
        multimap.getClass();
        this.delegate = multimap;
        this.function = function;
    }

    @Override
    public final void clear() {
        this.delegate.clear();
    }

    @Override // unnamed.Multimap
    public final boolean remove(Object key, Object value) {
        // Removes through the collection that get returns for that key.
        return get(key).remove(value);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    @Override // unnamed.AbstractMultimap
    public final Map createAsMap() {
        Map map = this.delegate.asMap();
        SwitchDelegate switchDelegate = new SwitchDelegate(25, this);
        return new TransformedMapView(map, switchDelegate);
    }

    @Override // unnamed.AbstractMultimap
    public final Collection createValues() {
        return new Values(0, this);
    }

    @Override // unnamed.AbstractMultimap
    public final Set createKeySet() {
        return this.delegate.keySet();
    }

    @Override // unnamed.AbstractMultimap
    public final Iterator entryIterator() {
        // Each delegate entry passes through a ValueTransformer that wraps the function.
        return new TransformedIterator(this.delegate.entries().iterator(), new ValueTransformer(2, this.function));
    }

    @Override // unnamed.Multimap
    public final Collection get(Object key) {
        // The cast to List throws ClassCastException unless the delegate holds a list for the key;
        // the key is passed along with the function into the callback.
        return Bits.transformList((List) this.delegate.get(key), new CallbackHolder(this.function, 13, key));
    }
}
