package unnamed;

public final class ChannelStyle {
}
