package unnamed;

public final class XtreamLiveStream {
}
