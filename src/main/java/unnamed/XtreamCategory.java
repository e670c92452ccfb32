package unnamed;

public final class XtreamCategory {
}
