/*
 * Exposes a FilterSequence as an ElementSequence whose iterator either transforms or sorts the
 * elements, as chosen by type. Type 0 wraps a FilterSequenceIterator in a
 * TransformingSequenceIterator with param as the callback. Any other type drains the input into a
 * new list on each iterator call and sorts it with param as a SortComparator.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class SortableIterable implements ElementSequence {
   public final int type;
   public final FilterSequence input;
   public final Object param;

   public SortableIterable(final FilterSequence input, final Object param, final int type) {
      this.type = type;
      this.input = input;
      this.param = param;
   }

   @Override
   public Iterator iterator() {
      int type = this.type;
      Object param = this.param;
      FilterSequence input = this.input;
      // Type 0 hands param to TransformingSequenceIterator as an ActionCallback; every other type casts param to
      // SortComparator, so a mismatched param fails with ClassCastException.
      switch (type) {
         case 0:
            return new TransformingSequenceIterator(new FilterSequenceIterator(input), (ActionCallback) param);
         default:
            ArrayList list = new ArrayList<>();
            FilterSequenceIterator iterator = new FilterSequenceIterator(input);

            while (iterator.hasNext()) {
               list.add(iterator.next());
            }

            SortComparator comparator = (SortComparator) param;
            // Lists of zero or one element are returned as collected, without calling the
            // comparator.
            if (list.size() > 1) {
               Collections.sort(list, comparator);
            }
            return list.iterator();
      }
   }
}
