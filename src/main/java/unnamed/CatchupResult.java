package unnamed;

/**
 * What CatchupUrlResolver gives back: a CatchupSuccess with the URL or a CatchupFailure with a reason code.
 */
public interface CatchupResult {
}
