package unnamed;

/** The empty value an action hands back when it has nothing to report. */
public final class ResultValue {
}
