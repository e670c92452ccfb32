/*
 * Declares one operation: turning a character sequence, under a paint spec, into an iterator.
 */
package unnamed;

import java.util.Iterator;

public interface Tokenizer
{
     Iterator tokenize(final PaintSpec p0, final CharSequence p1);
}
