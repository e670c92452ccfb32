// Stand-in for Kotlin's kotlin.collections helpers (buildList, emptyList), as the renamed build calls them.
package unnamed;

import java.util.List;

public final class Lists {
    public static final List EMPTY = EmptyList.INSTANCE;

    private Lists() {
    }

    public static SettingsList newBuilder() {
        return new SettingsList();
    }

    /** The EPG config in use: the first enabled one, or null. */
    public static EpgConfig toEpgConfig(List configs) {
        for (Object item : configs) {
            EpgConfig config = (EpgConfig) item;
            if (config.enabled) {
                return config;
            }
        }
        return null;
    }

    public static SettingsList build(SettingsList builder) {
        builder.freeze();
        return builder;
    }
}
