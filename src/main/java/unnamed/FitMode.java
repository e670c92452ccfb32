package unnamed;

public enum FitMode {
    FIT,
    FILL,
    STRETCH,
    RATIO_16_9,
    RATIO_4_3
}
