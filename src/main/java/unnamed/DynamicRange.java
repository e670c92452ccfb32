/*
 * Four dynamic-range kinds: standard, HDR10, HLG and Dolby Vision.
 */
package unnamed;

public enum DynamicRange {
    SDR,
    HDR10,
    HLG,
    DOLBY_VISION
}
