package unnamed;

public final class ChannelRepository {
}
