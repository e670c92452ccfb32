/*
 * UNKNOWN is last, at ordinal 4; reordering the constants changes which labels are picked.
 */
package unnamed;

/**
 * The dynamic range a probe found. The order is relied on: labels are picked by ordinal (SDR,
 * HDR10/PQ, HLG, Dolby Vision, UNKNOWN).
 */
public enum HdrType {
    SDR,
    HDR10_PQ,
    HLG,
    DOLBY_VISION,
    UNKNOWN
}
