/*
 * Wraps an int array as a Serializable value. It provides element-wise equality, a hash built the
 * same way as Arrays.hashCode and a bracketed toString. size is fixed from the array length at
 * construction, and the array is kept as given rather than copied.
 */
package unnamed;

import java.io.Serializable;

public final class ImmutableIntArray implements Serializable {
  /**
   * Shared zero-length instance; it equals any other instance of size 0.
   */
  public static final ImmutableIntArray EMPTY = new ImmutableIntArray(new int[0]);

  public final int[] values;

  public final int size;

  public ImmutableIntArray(int[] values) {
    this.values = values;
    this.size = values.length;
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (!(object instanceof ImmutableIntArray)) {
      return false;
    }
    ImmutableIntArray that = (ImmutableIntArray) object;
    if (this.size != that.size) {
      return false;
    }
    // Compares element by element and stops at the first mismatch; the index checks pass because
    // both sizes are equal and i stays below size.
    for (int i = 0; i < size; i++) {
      IndexChecks.checkElementIndex(i, this.size);
      int value = this.values[i];
      IndexChecks.checkElementIndex(i, that.size);
      if (value != that.values[i]) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Starts at 1 and applies hash*31 + value for each element, so [1, 2] gives (31+1)*31+2 = 994,
    // and the empty array gives 1.
    int hash = 1;
    for (int i = 0; i < size; i++) {
      hash *= 31;
      hash += values[i];
    }
    return hash;
  }

  @Override
  public final String toString() {
    if (size == 0) {
      return "[]";
    }
    // Five characters per element is only the initial capacity; the builder grows as needed.
    StringBuilder builder = new StringBuilder(size * 5);
    builder.append('[').append(values[0]);
    for (int i = 1; i < size; i++) {
      builder.append(", ").append(values[i]);
    }
    builder.append(']');
    return builder.toString();
  }
}
