/*
 * List view over a base list. Each iterator wraps the base list's iterator in a MappedListIterator
 * that is given this wrapper. size, isEmpty and removeRange go straight to the base, so removing a
 * range changes the base list.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

public final class ListWrapper extends AbstractSequentialList implements Serializable {
	public final List base;
	public final Mapper transform;

	public ListWrapper(List base, Mapper transform) {
		base.getClass();
		this.base = base;
		this.transform = transform;
	}

	@Override
	public final int size() {
		return this.base.size();
	}

	@Override
	public final boolean isEmpty() {
		return this.base.isEmpty();
	}

	@Override
	public final ListIterator listIterator(int index) {
		// AbstractSequentialList builds get, set and add on listIterator, so all element access
		// goes through this method.
		return new MappedListIterator(this, this.base.listIterator(index), 1);
	}

	@Override
	public final void removeRange(int fromIndex, int toIndex) {
		this.base.subList(fromIndex, toIndex).clear();
	}
}
