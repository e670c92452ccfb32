package unnamed;

public final class ChannelDto {
}
