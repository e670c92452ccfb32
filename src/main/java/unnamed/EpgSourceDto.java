package unnamed;

public final class EpgSourceDto {
}
