/*
 * The static block fills the array with ordinal plus one, so the constant at ordinal i maps to
 * case i+1: PROGRESSIVE is 1 and MMS is 8. A new constant gets the next case number.
 */
package unnamed;

/**
 * Switch map over ContainerType for AppUtils.isTextureSupported: the stream kinds Media3 decodes
 * itself (progressive, HLS, DASH, RTSP) are cases 1 to 4, the others 5 to 8.
 */
public final class ContainerTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$ContainerType = new int[ContainerType.values().length];

    static {
        ContainerType[] types = ContainerType.values();
        for (int i = 0; i < types.length; i++) {
            $SwitchMap$unnamed$ContainerType[i] = i + 1;
        }
    }

    private ContainerTypeSwitchMap() {
    }
}
