/*
 * An immutable pairing of a key with a token, with no equals override, so two instances match only
 * by identity.
 */
package unnamed;

/** The token that a callback was registered under, with the key it belongs to. */
public final class CallbackToken {
    public final String key;
    public final Token token;

    public CallbackToken(String key, Token token) {
        this.key = key;
        this.token = token;
    }
}
