/*
 * Video fit choices: three scaling modes and two fixed aspect ratios.
 */
package unnamed;

public enum FitMode {
    FIT,
    FILL,
    STRETCH,
    RATIO_4_3,
    RATIO_16_9
}
