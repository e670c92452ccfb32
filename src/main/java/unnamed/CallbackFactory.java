/*
 * Declares making a SolarTimes from an extractor input and a timestamp, plus release.
 */
package unnamed;

public interface CallbackFactory {
    SolarTimes createSession(ExtractorInput extractorInput, long timestamp);

    void release();
}
