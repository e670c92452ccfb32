// Stand-in for the switch map the Kotlin compiler made for ImageView.ScaleType in Coil's request builder.
package unnamed;

import android.widget.ImageView;

public final class ScaleTypeSwitchMap {
    // FIT_START, FIT_CENTER, FIT_END and CENTER_INSIDE are cases 1 to 4; every other type stays 0.
    public static final int[] $SwitchMap$unnamed$tw = new int[ImageView.ScaleType.values().length];

    static {
        $SwitchMap$unnamed$tw[ImageView.ScaleType.FIT_START.ordinal()] = 1;
        $SwitchMap$unnamed$tw[ImageView.ScaleType.FIT_CENTER.ordinal()] = 2;
        $SwitchMap$unnamed$tw[ImageView.ScaleType.FIT_END.ordinal()] = 3;
        $SwitchMap$unnamed$tw[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 4;
    }

    private ScaleTypeSwitchMap() {
    }
}
