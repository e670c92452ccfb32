/*
 * One ActionCallback class stands in for several parser functions. It picks its behaviour from the
 * kind fixed at construction, and invoke casts its argument to the type that kind expects.
 */
package unnamed;

import java.util.Locale;

import kotlin.text.StringsKt;

/**
 * The playlist parser's small functions, by kind: 18 and 21 trim a line; 19 and 22 keep lines
 * that are not blank; 23 picks comment lines ("#...") to drop from a plain "name,url" list; 20
 * turns a part of a channel key into its trimmed, lower-cased text, "" for a missing part.
 */
public final class ParserLambda implements ActionCallback {
    public final int kind;

    public ParserLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 18:
            case 21:
                // Kotlin's trim drops every character that Char.isWhitespace accepts at both ends.
                return StringsKt.trim((CharSequence) arg).toString();
            case 19:
            case 22:
                // isBlank is true for empty or whitespace-only text, so "  " is dropped.
                return !StringsKt.isBlank((String) arg);
            case 23:
                // Nothing is trimmed first, so " #x" does not count as a comment.
                return ((String) arg).startsWith("#");
            case 20:
                // Locale.ROOT keeps lower-casing the same on every device: " News " becomes
                // "news".
                return arg == null ? "" : StringsKt.trim((CharSequence) arg).toString().toLowerCase(Locale.ROOT);
            default:
                // Any kind not listed fails on its first call, not at construction.
                throw new IllegalStateException("ParserLambda kind " + kind);
        }
    }
}
