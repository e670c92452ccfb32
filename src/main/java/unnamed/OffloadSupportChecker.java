/*
 * Decides whether the platform can play a given audio format in offload mode, and with which
 * extras, returning OffloadSupport.NONE on any unmet condition. Below API 29, or with a sample
 * rate of -1, it answers NONE at once. Otherwise it builds an AudioFormat and asks AudioManager
 * through the newest query the API level offers. Variable-rate support is read once from the audio
 * parameters and cached in variableRateSupported.
 */
package unnamed;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.os.Build;

public final class OffloadSupportChecker implements AudioCapabilityProvider {
    public final Context appContext;
    /**
     * Null until the first query that passes the API and sample-rate check; after that it holds
     * the cached answer and is never recomputed.
     */
    public Boolean variableRateSupported;

    public OffloadSupportChecker(Context context) {
        // Stores the application context rather than the given one; a null context stays null.
        this.appContext = context == null ? null : context.getApplicationContext();
    }

    public final OffloadSupport queryOffload(AudioAttributesHolder audioAttributesHolder, Format2 format2) {
        boolean booleanValue;
        format2.getClass();
        int sampleRate = format2.sampleRate;
        audioAttributesHolder.getClass();
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 29 && sampleRate != -1) {
            Boolean bool = this.variableRateSupported;
            if (bool != null) {
                booleanValue = bool.booleanValue();
            } else {
                Context context = this.appContext;
                boolean supported = false;
                if (context != null) {
                    String parameters = AudioFocusUtil.getAudioManager(context).getParameters("offloadVariableRateSupported");
                    // Only the exact reply offloadVariableRateSupported=1 counts as supported; a
                    // null or different reply caches false.
                    if (parameters != null && parameters.equals("offloadVariableRateSupported=1")) {
                        supported = true;
                    }
                    Boolean valueOf = Boolean.valueOf(supported);
                    this.variableRateSupported = valueOf;
                    booleanValue = valueOf.booleanValue();
                } else {
                    // Without a context the answer is false and is cached too, so it stays false
                    // for this instance.
                    Boolean falseValue = Boolean.FALSE;
                    this.variableRateSupported = falseValue;
                    booleanValue = falseValue.booleanValue();
                }
            }
            boolean speedChangeSupported = booleanValue;
            String mimeType = format2.sampleMimeType;
            mimeType.getClass();
            int encoding = androidx.media3.common.MimeTypes.getEncoding(mimeType, format2.codecs);
            // An encoding of 0, or one whose minimum API level is above the device's, gives NONE,
            // as does a channel count that maps to a channel mask of 0.
            if (encoding != 0 && sdkInt >= BundleKeys.minSdkForEncoding(encoding)) {
                int channelMaskFor = BundleKeys.channelMaskFor(format2.channelCount);
                if (channelMaskFor == 0) {
                    return OffloadSupport.NONE;
                }
                AudioFormat build;
                // The builder throws IllegalArgumentException for combinations it rejects; that is
                // reported as NONE rather than propagated.
                try {
                    build = new AudioFormat.Builder().setSampleRate(sampleRate).setChannelMask(channelMaskFor).setEncoding(encoding).build();
                } catch (IllegalArgumentException e) {
                    return OffloadSupport.NONE;
                }
                if (sdkInt >= 33) {
                    int directPlaybackSupport = AudioManager.getDirectPlaybackSupport(build, audioAttributesHolder.getAttributes());
                    // Bit 1 must be set for any offload; gapless needs both low bits, so a value
                    // of 1 means offload without gapless and 3 means both.
                    if ((directPlaybackSupport & 1) == 0) {
                        return OffloadSupport.NONE;
                    }
                    boolean gaplessSupported = (directPlaybackSupport & 3) == 3;
                    OffloadSupportBuilder offloadSupportBuilder = new OffloadSupportBuilder();
                    offloadSupportBuilder.isSupported = true;
                    offloadSupportBuilder.isGaplessSupported = gaplessSupported;
                    offloadSupportBuilder.isSpeedChangeSupported = speedChangeSupported;
                    return offloadSupportBuilder.build();
                } else if (sdkInt >= 31) {
                    int playbackOffloadSupport = AudioManager.getPlaybackOffloadSupport(build, audioAttributesHolder.getAttributes());
                    // A reply of 0 means no offload; gapless is taken only from a reply of 2.
                    if (playbackOffloadSupport == 0) {
                        return OffloadSupport.NONE;
                    }
                    boolean gaplessSupported = sdkInt > 32 && playbackOffloadSupport == 2;
                    OffloadSupportBuilder offloadSupportBuilder = new OffloadSupportBuilder();
                    offloadSupportBuilder.isSupported = true;
                    offloadSupportBuilder.isGaplessSupported = gaplessSupported;
                    offloadSupportBuilder.isSpeedChangeSupported = speedChangeSupported;
                    return offloadSupportBuilder.build();
                } else if (!AudioManager.isOffloadedPlaybackSupported(build, audioAttributesHolder.getAttributes())) {
                    return OffloadSupport.NONE;
                } else {
                    // isGaplessSupported is left unset on this oldest path.
                    OffloadSupportBuilder offloadSupportBuilder = new OffloadSupportBuilder();
                    offloadSupportBuilder.isSupported = true;
                    offloadSupportBuilder.isSpeedChangeSupported = speedChangeSupported;
                    return offloadSupportBuilder.build();
                }
            }
            return OffloadSupport.NONE;
        }
        return OffloadSupport.NONE;
    }
}
