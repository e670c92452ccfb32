/*
 * A lookup table indexed by gesture ordinal.
 */
package unnamed;

/**
 * Per gesture (by GestureType ordinal), what it does over the programme guide: 1 closes it like
 * back (a swipe right or in from an edge); 0 keeps the gesture's usual key.
 */
public final class RemoteCommandMappings {
    /**
     * Sized from GestureType, so every gesture has a slot; slots not set below stay 0.
     */
    public static final int[] commandMap = new int[GestureType.values().length];

    static {
        commandMap[GestureType.SWIPE_RIGHT.ordinal()] = 1;
        commandMap[GestureType.LEFT_EDGE_SWIPE_RIGHT.ordinal()] = 1;
        commandMap[GestureType.RIGHT_EDGE_SWIPE_LEFT.ordinal()] = 1;
    }

    private RemoteCommandMappings() {
    }
}
