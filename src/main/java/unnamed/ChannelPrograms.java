/*
 * A value record linking a guide channel id and its display names to a programme window, equal by
 * all three fields. ChannelGuideMatcher indexes it under its id and under every name. A null
 * window lets the matcher go on to a channel's next key.
 */
package unnamed;

import java.util.Objects;

public final class ChannelPrograms {
    public final String channelId;
    public final java.util.Set names;
    public final ProgrammeWindow window;

    public ChannelPrograms(String channelId, java.util.Set names, ProgrammeWindow window) {
        this.channelId = channelId;
        this.names = names;
        this.window = window;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelPrograms)) {
            return false;
        }
        ChannelPrograms other = (ChannelPrograms) obj;
        return Objects.equals(channelId, other.channelId)
                && Objects.equals(names, other.names)
                && Objects.equals(window, other.window);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channelId, names, window);
    }

    @Override
    public String toString() {
        return "ChannelPrograms(" + "channelId=" + channelId + ", " + "names=" + names + ", " + "window=" + window + ")";
    }
}
