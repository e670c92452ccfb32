package unnamed;

public class TsStreamInfo {
}
