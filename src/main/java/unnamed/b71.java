package unnamed;

/**
 * Switch map over ContainerType for AppUtils.isTextureSupported: the stream kinds Media3 decodes
 * itself (progressive, HLS, DASH, RTSP) are cases 1 to 4, the others 5 to 8.
 */
public final class b71 {
    public static final int[] $SwitchMap$unnamed$sh1 = new int[ContainerType.values().length];

    static {
        ContainerType[] types = ContainerType.values();
        for (int i = 0; i < types.length; i++) {
            $SwitchMap$unnamed$sh1[i] = i + 1;
        }
    }

    private b71() {
    }
}
