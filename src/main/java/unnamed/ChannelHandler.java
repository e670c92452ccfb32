package unnamed;

public final class ChannelHandler {
}
