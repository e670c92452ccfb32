/*
 * Creates player services and database helpers from a stored Context. get() picks what to build
 * from the kind given at construction. The default kind returns a process-wide TransferListener
 * that is created on first use. createDatabase reads a name and a configuration from its argument
 * and builds an OpenHelperConfig.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ServiceFactory implements ObjectProvider, OpenHelperFactory {
    @Override
    public SqliteHelper createDatabase(PlaybackToggle callback) {
        // primary must hold the database name and secondary the ConfigHolder. Any other type
        // throws ClassCastException, and a null config throws NullPointerException at the
        // getClass() check.
        String str = (String) callback.primary;
        ConfigHolder config = (ConfigHolder) callback.secondary;
        config.getClass();

        if (str != null && str.length() != 0) {
            return new OpenHelperConfig(context, str, config, true, true);
        }

        // A null or empty name goes to Preconditions.fail, and null is returned only if that call
        // returns.
        Preconditions.fail("Must set a non-null database name to a configuration that uses the no backup directory.");

        return null;
    }

    public final Context context;
    public final int kind;

    @Override
    public Object get() {
        int i = this.kind;
        Context context2 = this.context;
        // Kind 0 returns the audio manager, 1 new renderers, 2 a new MediaSourceProvider and 3 a
        // new track selector. Every other kind shares one TransferListener.
        switch (i) {
            case 0:
                return AudioFocusUtil.getAudioManager(context2);
            case 1:
                return new PlayerRenderers(context2);
            case 2:
                new ExtractorRegistry();
                new LoadPolicy(1);
                context2.getApplicationContext();
                MediaSourceProvider sourceProvider = new MediaSourceProvider(16);
                HashMap hashMap = new HashMap();
                HashMap hashMap2 = new HashMap();
                hashMap.clear();
                hashMap2.clear();
                return sourceProvider;
            case 3:
                return new PlayerTrackSelector(context2);
            default:
                FixedList immutableCollection = TransferListener.DEFAULTS;
                TransferListener instance;
                // Locking on the class makes the null check and the creation one step, so
                // concurrent callers get the same instance. The application context of the first
                // caller is the one kept.
                synchronized (TransferListener.class) {
                    if (TransferListener.instance == null) {
                        Long unset = -9223372036854775807L;
                        Context appContext = context2 == null ? null : context2.getApplicationContext();
                        // Key 0 starts at 1000000, and keys 2, 3, 4, 5, 7, 9 and 10 start as
                        // unset.
                        HashMap initialEstimates = new HashMap<>(8);
                        initialEstimates.put(0, 1000000L);
                        initialEstimates.put(2, unset);
                        initialEstimates.put(3, unset);
                        initialEstimates.put(4, unset);
                        initialEstimates.put(5, unset);
                        initialEstimates.put(10, unset);
                        initialEstimates.put(9, unset);
                        initialEstimates.put(7, unset);
                        TransferListener.instance = new TransferListener(appContext, initialEstimates);
                    }
                    instance = TransferListener.instance;
                }

                return instance;
        }
    }

    public ServiceFactory(Context context, int i) {
        this.kind = i;
        this.context = context;
    }
}
