package unnamed;

public final class ChannelSegment {
}
