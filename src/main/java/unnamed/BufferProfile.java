package unnamed;

/**
 * Which buffer sizes a Media3 player gets: the main player the larger ones, a preloading player
 * the smaller ones so it starts quickly and holds little memory.
 */
public enum BufferProfile {
    MAIN,
    PRELOAD
}
