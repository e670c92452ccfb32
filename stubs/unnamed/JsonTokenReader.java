// Stand-in for Gson's JsonReader, as the renamed build calls it: a pull parser over a character
// stream, with Gson's peek codes and scope stack, which callers read and push directly.
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;

public final class JsonTokenReader implements Closeable {
    // Peek codes, as Gson numbers them.
    static final int PEEKED_NONE = 0;
    static final int PEEKED_BEGIN_OBJECT = 1;
    static final int PEEKED_END_OBJECT = 2;
    static final int PEEKED_BEGIN_ARRAY = 3;
    static final int PEEKED_END_ARRAY = 4;
    static final int PEEKED_TRUE = 5;
    static final int PEEKED_FALSE = 6;
    static final int PEEKED_NULL = 7;
    /**
     * Every string peeks as 9 here, whether double-quoted, single-quoted or unquoted; Gson gives
     * single-quoted strings 8 and unquoted ones 10.
     */
    static final int PEEKED_STRING = 9;
    /**
     * Every name peeks as 13 here, where Gson uses 12 for single-quoted names and 14 for unquoted
     * ones.
     */
    static final int PEEKED_NAME = 13;
    /**
     * Every number peeks as 16 here; Gson peeks integers that fit in a long as 15 (PEEKED_LONG).
     */
    static final int PEEKED_NUMBER = 16;
    static final int PEEKED_EOF = 17;

    // Scopes, as Gson numbers them.
    static final int EMPTY_ARRAY = 1;
    static final int NONEMPTY_ARRAY = 2;
    static final int EMPTY_OBJECT = 3;
    static final int DANGLING_NAME = 4;
    static final int NONEMPTY_OBJECT = 5;
    static final int EMPTY_DOCUMENT = 6;
    static final int NONEMPTY_DOCUMENT = 7;
    static final int CLOSED = 8;

    private final Reader in;
    private int pushedBack = -2;
    /** 1 is lenient: unquoted strings, single quotes, comments and several top-level values pass. */
    public int mode;
    public int peeked = PEEKED_NONE;
    private String peekedText;
    private int[] stack = new int[32];
    private int stackSize;

    public JsonTokenReader(Reader in) {
        // A null reader is kept here, while Gson's constructor throws NullPointerException at
        // once.
        this.in = in;
        push(EMPTY_DOCUMENT);
    }

    public void push(int scope) {
        if (stackSize == stack.length) {
            int[] grown = new int[stackSize * 2];
            System.arraycopy(stack, 0, grown, 0, stackSize);
            stack = grown;
        }
        stack[stackSize++] = scope;
    }

    private int read() {
        if (pushedBack != -2) {
            int c = pushedBack;
            pushedBack = -2;
            return c;
        }
        try {
            return in.read();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /** Rethrows an IOException unchanged without declaring it, as the Kotlin callers expect. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    private int nextNonWhitespace() {
        while (true) {
            int c = read();
            if (c == ' ' || c == '\n' || c == '\t' || c == '\r') {
                continue;
            }
            if ((c == '/' || c == '#') && mode == 1) {
                skipComment(c);
                continue;
            }
            return c;
        }
    }

    private void skipComment(int first) {
        int c = first == '#' ? '/' : read();
        if (c == '*') {
            int previous = 0;
            while ((c = read()) != -1 && !(previous == '*' && c == '/')) {
                previous = c;
            }
        } else if (c == '/') {
            while ((c = read()) != -1 && c != '\n' && c != '\r') {
                // skips to the end of the line
            }
        } else {
            throw syntaxError("Unexpected character /");
        }
    }

    public int doPeek() {
        int top = stack[stackSize - 1];
        if (top == EMPTY_ARRAY) {
            stack[stackSize - 1] = NONEMPTY_ARRAY;
        } else if (top == NONEMPTY_ARRAY) {
            int c = nextNonWhitespace();
            if (c == ']') {
                return peeked = PEEKED_END_ARRAY;
            } else if (c != ',' && !(c == ';' && mode == 1)) {
                throw syntaxError("Unterminated array");
            }
        } else if (top == EMPTY_OBJECT || top == NONEMPTY_OBJECT) {
            stack[stackSize - 1] = DANGLING_NAME;
            if (top == NONEMPTY_OBJECT) {
                int c = nextNonWhitespace();
                if (c == '}') {
                    return peeked = PEEKED_END_OBJECT;
                } else if (c != ',' && !(c == ';' && mode == 1)) {
                    throw syntaxError("Unterminated object");
                }
            }
            int c = nextNonWhitespace();
            if (c == '}' && top == EMPTY_OBJECT) {
                return peeked = PEEKED_END_OBJECT;
            } else if (c == '"' || (c == '\'' && mode == 1)) {
                peekedText = readQuoted((char) c);
            } else if (mode == 1 && c != -1) {
                pushedBack = c;
                peekedText = readUnquoted();
            } else {
                throw syntaxError("Expected name");
            }
            return peeked = PEEKED_NAME;
        } else if (top == DANGLING_NAME) {
            stack[stackSize - 1] = NONEMPTY_OBJECT;
            int c = nextNonWhitespace();
            // In lenient mode only '=' is taken, so '=>' leaves '>' to start the value; Gson
            // consumes the '>' as part of the separator.
            if (c != ':' && !(mode == 1 && c == '=')) {
                throw syntaxError("Expected ':'");
            }
        } else if (top == EMPTY_DOCUMENT) {
            // In lenient mode Gson first skips a leading non-execute prefix at this point; this
            // reader does not.
            stack[stackSize - 1] = NONEMPTY_DOCUMENT;
        } else if (top == NONEMPTY_DOCUMENT) {
            int c = nextNonWhitespace();
            if (c == -1) {
                return peeked = PEEKED_EOF;
            } else if (mode != 1) {
                throw syntaxError("Use lenient mode to accept malformed JSON");
            }
            pushedBack = c;
        } else if (top == CLOSED) {
            throw new IllegalStateException("JsonReader is closed");
        }

        int c = nextNonWhitespace();
        switch (c) {
            case ']':
                // In lenient mode Gson reads a ']' right after a comma, or a ',' or ';' where a
                // value belongs, as an implied null; here both throw.
                if (top == EMPTY_ARRAY) {
                    return peeked = PEEKED_END_ARRAY;
                }
                throw syntaxError("Unexpected value");
            case '{':
                return peeked = PEEKED_BEGIN_OBJECT;
            case '[':
                return peeked = PEEKED_BEGIN_ARRAY;
            case '"':
                peekedText = readQuoted('"');
                return peeked = PEEKED_STRING;
            case '\'':
                if (mode == 1) {
                    peekedText = readQuoted('\'');
                    return peeked = PEEKED_STRING;
                }
                throw syntaxError("Unexpected value");
            case -1:
                throw sneakyThrow(new java.io.EOFException("End of input"));
            default:
                pushedBack = c;
                String literal = readUnquoted();
                if (literal.isEmpty()) {
                    throw syntaxError("Expected value");
                }
                // Keywords match only in lowercase; Gson by default also accepts them in upper or
                // mixed case, such as TRUE.
                if (literal.equals("true")) {
                    return peeked = PEEKED_TRUE;
                } else if (literal.equals("false")) {
                    return peeked = PEEKED_FALSE;
                } else if (literal.equals("null")) {
                    return peeked = PEEKED_NULL;
                }
                peekedText = literal;
                if (isNumber(literal)) {
                    return peeked = PEEKED_NUMBER;
                }
                if (mode != 1) {
                    throw syntaxError("Use lenient mode to accept malformed JSON");
                }
                return peeked = PEEKED_STRING;
        }
    }

    private static boolean isNumber(String literal) {
        return literal.matches("-?(0|[1-9][0-9]*)(\\.[0-9]+)?([eE][+-]?[0-9]+)?");
    }

    private String readQuoted(char quote) {
        StringBuilder builder = new StringBuilder();
        while (true) {
            int c = read();
            if (c == -1) {
                throw syntaxError("Unterminated string");
            } else if (c == quote) {
                return builder.toString();
            } else if (c == '\\') {
                builder.append(readEscape());
            } else {
                builder.append((char) c);
            }
        }
    }

    private char readEscape() {
        int c = read();
        switch (c) {
            case 'u':
                int value = 0;
                for (int i = 0; i < 4; i++) {
                    int digit = Character.digit(read(), 16);
                    if (digit < 0) {
                        throw syntaxError("Malformed Unicode escape");
                    }
                    value = value * 16 + digit;
                }
                return (char) value;
            case 't':
                return '\t';
            case 'b':
                return '\b';
            case 'n':
                return '\n';
            case 'r':
                return '\r';
            case 'f':
                return '\f';
            case -1:
                throw syntaxError("Unterminated escape sequence");
            default:
                return (char) c;
        }
    }

    private String readUnquoted() {
        StringBuilder builder = new StringBuilder();
        while (true) {
            int c = read();
            switch (c) {
                case -1:
                    return builder.toString();
                case '/': case '\\': case ';': case '#': case '=': case '{': case '}': case '[': case ']':
                case ':': case ',': case ' ': case '\t': case '\f': case '\r': case '\n':
                    pushedBack = c;
                    return builder.toString();
                default:
                    builder.append((char) c);
            }
        }
    }

    private int peekToken() {
        int p = peeked;
        return p == PEEKED_NONE ? doPeek() : p;
    }

    public void beginArray() {
        if (peekToken() != PEEKED_BEGIN_ARRAY) {
            throw unexpected("BEGIN_ARRAY");
        }
        push(EMPTY_ARRAY);
        peeked = PEEKED_NONE;
    }

    public void endArray() {
        if (peekToken() != PEEKED_END_ARRAY) {
            throw unexpected("END_ARRAY");
        }
        stackSize--;
        peeked = PEEKED_NONE;
    }

    public void beginObject() {
        if (peekToken() != PEEKED_BEGIN_OBJECT) {
            throw unexpected("BEGIN_OBJECT");
        }
        push(EMPTY_OBJECT);
        peeked = PEEKED_NONE;
    }

    public void endObject() {
        if (peekToken() != PEEKED_END_OBJECT) {
            throw unexpected("END_OBJECT");
        }
        stackSize--;
        peeked = PEEKED_NONE;
    }

    public boolean hasNext() {
        int p = peekToken();
        return p != PEEKED_END_OBJECT && p != PEEKED_END_ARRAY && p != PEEKED_EOF;
    }

    public String nextName() {
        if (peekToken() != PEEKED_NAME) {
            throw unexpected("a name");
        }
        peeked = PEEKED_NONE;
        return peekedText;
    }

    /** The next string, number or boolean as text; a JSON null gives null. */
    public String nextString() {
        int p = peekToken();
        peeked = PEEKED_NONE;
        switch (p) {
            case PEEKED_STRING:
            case PEEKED_NUMBER:
                return peekedText;
            // Booleans come back as text and null as null here, where Gson's nextString throws
            // IllegalStateException for both.
            case PEEKED_TRUE:
                return "true";
            case PEEKED_FALSE:
                return "false";
            case PEEKED_NULL:
                return null;
            default:
                peeked = p;
                throw unexpected("a string");
        }
    }

    public void skipValue() {
        int depth = 0;
        do {
            int p = peekToken();
            peeked = PEEKED_NONE;
            if (p == PEEKED_BEGIN_ARRAY) {
                push(EMPTY_ARRAY);
                depth++;
            } else if (p == PEEKED_BEGIN_OBJECT) {
                push(EMPTY_OBJECT);
                depth++;
            } else if (p == PEEKED_END_ARRAY || p == PEEKED_END_OBJECT) {
                stackSize--;
                depth--;
            } else if (p == PEEKED_EOF) {
                return;
            }
        } while (depth > 0);
    }

    /** The exception for a token other than the expected one, to be thrown by the caller. */
    public IllegalStateException unexpected(String expected) {
        return new IllegalStateException("Expected " + expected + " but was peek code " + peeked);
    }

    private RuntimeException syntaxError(String message) {
        // Gson reports malformed JSON as an IOException.
        return sneakyThrow(new IOException(message));
    }

    @Override
    public void close() {
        peeked = PEEKED_NONE;
        stack[0] = CLOSED;
        stackSize = 1;
        try {
            in.close();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }
}
