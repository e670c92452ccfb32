/*
 * Joins the string forms of a sequence's items with a fixed separator, exposes that separator to
 * callers and to splitting code, and parses a codec string out of a byte buffer. kind records how
 * an instance was made: 1 from the single-argument constructor, 0 from parseCodec, or any value
 * through the two-argument constructor. Only kind 5 changes toString.
 */
package unnamed;

import java.util.Objects;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class SeparatorJoiner implements SeparatorProvider, Tokenizer
{
    public final int kind;
    public final String separator;
    
    public static SeparatorJoiner parseCodec(final androidx.media3.common.util.ParsableByteArray data) {
        // Skips two bytes. The profile is then the top seven bits of the next byte, and the level
        // is that byte's lowest bit followed by the top five bits of the byte after it.
        data.skipBytes(2);
        final int firstByte = data.readUnsignedByte();
        final int n = firstByte >> 1;
        final int n2 = (firstByte & 0x1) << 5 | data.readUnsignedByte() >> 3 & 0x1F;
        String s;
        // Profiles 4, 5, 7 and 8 give dvhe, 9 gives dvav, 10 gives dav1, and any other profile
        // returns null.
        if (n != 4 && n != 5 && n != 7) {
            if (n != 8) {
                if (n == 9) {
                    s = "dvav";
                }
                else {
                    if (n != 10) {
                        return null;
                    }
                    s = "dav1";
                }
            }
            else {
                s = "dvhe";
            }
        }
        else {
            s = "dvhe";
        }
        final StringBuilder sb = new StringBuilder();
        sb.append(s);
        String str;
        // Both numbers are padded to two digits: a first byte 0x10 and a next byte 0x30 give
        // profile 8, level 6 and the string dvhe.08.06.
        if (n < 10) {
            str = ".0";
        }
        else {
            str = ".";
        }
        sb.append(str);
        sb.append(n);
        String str2;
        if (n2 < 10) {
            str2 = ".0";
        }
        else {
            str2 = ".";
        }
        sb.append(str2);
        sb.append(n2);
        return new SeparatorJoiner(sb.toString(), 0);
    }
    
    public SeparatorJoiner(final String s) {
        this.kind = 1;
        // Rejects a null separator; the two-argument constructor does not check for null.
        Objects.requireNonNull(s);
        this.separator = s;
    }
    
    /**
     * A null argument throws NullPointerException; a CharSequence passes through unchanged.
     */
    public static CharSequence toCharSequence(final Object o) {
        Objects.requireNonNull(o);
        if (o instanceof CharSequence) {
            return (CharSequence)o;
        }
        return o.toString();
    }
    
    /**
     * The separator goes only between items, so a, b, c with ", " gives "a, b, c"; one item adds
     * no separator, and an empty iterator adds nothing.
     */
    public void appendTo(final StringBuilder sb, final Iterator iterator) {
        try {
            if (iterator.hasNext()) {
                ((Appendable)sb).append(toCharSequence(iterator.next()));
                while (iterator.hasNext()) {
                    ((Appendable)sb).append(this.separator);
                    ((Appendable)sb).append(toCharSequence(iterator.next()));
                }
            }
        }
        catch (final IOException ex) {
            // StringBuilder's append does not throw IOException, so this catch exists only for
            // Appendable's declared signature.
            throw new AssertionError((Object)ex);
        }
    }
    
    public String join(final List list) {
        final Iterator iterator = list.iterator();
        final StringBuilder sb = new StringBuilder();
        this.appendTo(sb, iterator);
        return sb.toString();
    }
    
    @Override
    public String getSeparator() {
        return this.separator;
    }
    
    @Override
    public void accept(final ProviderVisitor visitor) {
    }
    
    @Override
    public Iterator tokenize(final PaintSpec paintSpec, final CharSequence charSequence) {
        return new SplitIterator(this, paintSpec, charSequence, 1);
    }
    
    @Override
    public String toString() {
        switch (this.kind) {
            case 5:
                // For example, the separator ", " prints as "<, >".
                return "<" + this.separator + ">";
            default:
                return super.toString();
        }
    }
    
    public SeparatorJoiner(final String s, final int kind) {
        this.kind = kind;
        this.separator = s;
    }
}
