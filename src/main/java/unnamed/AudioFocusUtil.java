/*
 * Static helpers around Android media and display services. getAudioManager keeps the AudioManager
 * in a shared static field; it fetches it directly on the main thread or a thread with no Looper,
 * and otherwise hands the load to an executor task and blocks until that task signals.
 * requestAudioFocus and abandonAudioFocus read the same AudioFocusRequestHolder and choose between
 * the API 26+ AudioFocusRequest calls and the older listener-based calls. The other helpers
 * measure bitmap memory, check the default display for HDR, test for the hardware bitmap config
 * and merge color-mode bits between Configurations.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.hardware.display.DisplayManager;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Looper;
import android.view.Display;

public abstract class AudioFocusUtil {

    /**
     * Shared by every caller. On the off-main-thread path it is read back after the wait, so the
     * result is whatever the executor task stored here.
     */
    public static AudioManager audioManager;

    public static synchronized AudioManager getAudioManager(Context context) {
        AudioManager cachedManager;
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            audioManager = null;
        }
        cachedManager = audioManager;
        if (cachedManager == null) {
            Looper myLooper = Looper.myLooper();
            // A thread with no Looper, or the main thread, fetches the service itself. Any other
            // Looper thread delegates to the executor instead.
            if (myLooper == null || myLooper == Looper.getMainLooper()) {
                cachedManager = (AudioManager) applicationContext.getSystemService("audio");
                audioManager = cachedManager;
                // getClass() acts as a null check: a missing audio service throws
                // NullPointerException here.
                cachedManager.getClass();
            } else {
                ConditionVariable conditionVariable = new ConditionVariable();
                ArrayListFactory.executor().execute(new SwitchRunnable(applicationContext, 2, conditionVariable));
                // Waits until the task opens the condition variable. Interrupts do not end the
                // wait.
                conditionVariable.blockUninterruptibly();
                AudioManager loadedManager = audioManager;
                loadedManager.getClass();
                cachedManager = loadedManager;
            }
        }
        return cachedManager;
    }

    /**
     * On API 26+ the holder's focusRequest must be non-null, or getClass() throws. Older releases
     * abandon focus by listener alone.
     */
    public static void abandonAudioFocus(AudioManager audioManager, AudioFocusRequestHolder audioFocusRequestHolder) {
        if (Build.VERSION.SDK_INT >= 26) {
            Object secondary = audioFocusRequestHolder.focusRequest;
            secondary.getClass();
            audioManager.abandonAudioFocusRequest((AudioFocusRequest) secondary);
            return;
        }
        audioManager.abandonAudioFocus(audioFocusRequestHolder.listener);
    }

    /**
     * Returns the AudioManager focus result code. On API 26+ it uses the holder's
     * AudioFocusRequest; below that it uses the listener, a stream type and the holder's
     * focusGain.
     */
    public static int requestAudioFocus(AudioManager audioManager, AudioFocusRequestHolder audioFocusRequestHolder) {
        if (Build.VERSION.SDK_INT >= 26) {
            Object secondary = audioFocusRequestHolder.focusRequest;
            secondary.getClass();
            AudioFocusRequest focusRequest = Assertions.toAudioFocusRequest(secondary);
            return audioManager.requestAudioFocus(focusRequest);
        }
        AudioManager.OnAudioFocusChangeListener listener = audioFocusRequestHolder.listener;
        AudioAttributesHolder attributesHolder = audioFocusRequestHolder.attributes;
        // The pre-26 path needs non-null attributes; getClass() throws otherwise.
        attributesHolder.getClass();
        int streamType;
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                streamType = attributesHolder.getAudioAttributes().getVolumeControlStream();
                if (streamType == Integer.MIN_VALUE) {
                    streamType = 3;
                }
            } catch (RuntimeException e) {
                streamType = 3;
            }
        } else {
            streamType = 3;
        }
        // Below API 26 the stream type passed here is 3.
        return audioManager.requestAudioFocus(listener, streamType, audioFocusRequestHolder.focusGain);
    }

    /**
     * Throws IllegalStateException for a recycled bitmap. Otherwise it returns
     * getAllocationByteCount(), falling back to an estimate if that call throws.
     */
    public static final int getBitmapByteCount(Bitmap bitmap) {
        if (!bitmap.isRecycled()) {
            try {
                return bitmap.getAllocationByteCount();
            } catch (final Exception unused) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                android.graphics.Bitmap.Config config = bitmap.getConfig();
                // The estimate is width × height × bytes per pixel: 1 for ALPHA_8, 2 for RGB_565
                // or ARGB_4444, 8 for the RGBA_F16 config on API 26+, and 4 otherwise. For
                // example, a 100×50 RGB_565 bitmap gives 10000.
                int byteCount = width * height * (config == android.graphics.Bitmap.Config.ALPHA_8 ? 1 : (config == android.graphics.Bitmap.Config.RGB_565 || config == android.graphics.Bitmap.Config.ARGB_4444) ? 2 : (Build.VERSION.SDK_INT < 26 || config != Assertions.getRgbaF16Config()) ? 4 : 8);
                return byteCount;
            }
        }
        throw new IllegalStateException("Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.getWidth() + " x " + bitmap.getHeight() + "] + " + bitmap.getConfig());
    }

    /**
     * Returns false if there is no DisplayManager, display 0 is missing or not HDR, or it has no
     * HdrCapabilities. Returns true only when HDR type 1 is among the supported types.
     */
    public static boolean isHdrSupported(Context context) {
        DisplayManager displayManager = (DisplayManager) context.getSystemService("display");
        Display display = displayManager != null ? displayManager.getDisplay(0) : null;
        if (display == null || !display.isHdr()) {
            return false;
        }
        Display.HdrCapabilities hdrCapabilities = display.getHdrCapabilities();
        if (hdrCapabilities == null) {
            return false;
        }
        for (int type : hdrCapabilities.getSupportedHdrTypes()) {
            if (type == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only on API 26+ when config is the same object as the hardware config from Assertions.
     */
    public static final boolean isHardwareConfig(Bitmap.Config config) {
        if (Build.VERSION.SDK_INT >= 26) {
            if (config == Assertions.getHardwareConfig()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles two color-mode bit groups, mask 3 and mask 0xc. For each group that differs between
     * configuration and baseConfiguration, the base's bits are ORed into overrideConfiguration.
     * Existing override bits are never cleared.
     */
    public static void copyScreenLayoutFlags(Configuration configuration, Configuration baseConfiguration, Configuration overrideConfiguration) {

        // Example: configuration 0x2 and base 0x1 differ in the mask-3 group, so the override
        // gains bit 0x1.
        int colorModeGamut = Assertions.getColorMode(configuration) & 3;
        int baseColorModeGamut = Assertions.getColorMode(baseConfiguration) & 3;
        if (colorModeGamut != baseColorModeGamut) {
            Assertions.setColorMode(overrideConfiguration, Assertions.getColorMode(overrideConfiguration) | baseColorModeGamut);
        }
        int colorModeHdr = Assertions.getColorMode(configuration) & 0xc;
        int baseColorModeHdr = Assertions.getColorMode(baseConfiguration) & 0xc;
        if (colorModeHdr != baseColorModeHdr) {
            Assertions.setColorMode(overrideConfiguration, Assertions.getColorMode(overrideConfiguration) | baseColorModeHdr);
        }
    }
}
