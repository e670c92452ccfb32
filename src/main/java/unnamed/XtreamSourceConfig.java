/*
 * Immutable value holding a server URL, user name and password, with equality and hashing over all
 * three fields and a toString that prints each of them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class XtreamSourceConfig {
    public final String serverUrl;
    public final String username;
    public final String password;

    public XtreamSourceConfig(String serverUrl, String username, String password) {
        this.serverUrl = serverUrl;
        this.username = username;
        this.password = password;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof XtreamSourceConfig config)) return false;
        if (!Intrinsics.areEqual(this.serverUrl, config.serverUrl)) return false;
        if (!Intrinsics.areEqual(this.username, config.username)) return false;
        return Intrinsics.areEqual(this.password, config.password);
    }

    public int hashCode() {
        // All three fields are dereferenced here, so none may be null when hashCode runs, although
        // equals accepts nulls through areEqual.
        int result = this.serverUrl.hashCode();
        return (((result * 31) + this.username.hashCode()) * 31) + this.password.hashCode();
    }

    public String toString() {
        return "XtreamSourceConfig(serverUrl=" + this.serverUrl + ", username=" + this.username + ", password=" + this.password + ')';
    }
}
