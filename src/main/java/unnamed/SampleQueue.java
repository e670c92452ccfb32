/*
 * Interface for a named queue of samples with push, pop and peek, a time setter, flush and
 * release.
 */
package unnamed;

public interface SampleQueue extends MediaSampleQueue {
  String getName();

  void push(Object object);

  Object pop();

  Object peek();

  void setTimeUs(long timeUs);

  void flush();

  void release();
}
