/*
 * Timeline with no windows or periods: both counts are 0, looking up a period by uid gives -1, and
 * each index-based accessor throws IndexOutOfBoundsException, since no index is valid.
 */
package unnamed;

public final class EmptyTimeline extends Timeline {
   @Override
   public final int getIndexOfPeriod(Object uid) {
      return -1;
   }

   @Override
   public final WindowInfo getPeriod(int periodIndex, WindowInfo period, boolean setIds) {
      throw new IndexOutOfBoundsException();
   }

   @Override
   public final int getPeriodCount() {
      return 0;
   }

   @Override
   public final int getWindowCount() {
      return 0;
   }

   @Override
   public final Object getUidOfPeriod(int periodIndex) {
      throw new IndexOutOfBoundsException();
   }

   @Override
   public final Window2 getWindow(int windowIndex, Window2 window, long defaultPositionProjectionUs) {
      throw new IndexOutOfBoundsException();
   }
}
