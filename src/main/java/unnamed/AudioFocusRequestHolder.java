/*
 * Bundles the inputs of an audio focus request: gain, change listener, handler and attributes. On
 * API 26 and up the constructor also builds a platform AudioFocusRequest from them. Below 26,
 * focusRequest stays null and the stored listener is a HandlerFocusListener built from the given
 * listener and handler. equals and hashCode look only at gain, listener, handler and attributes,
 * so two holders that differ only in acceptsDelayedFocusGain compare equal.
 */
package unnamed;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;

import java.util.Objects;

public final class AudioFocusRequestHolder {
    public final int focusGain;
    public final AudioManager.OnAudioFocusChangeListener listener;
    public final Handler handler;
    public final AudioAttributesHolder attributes;
    public final Object focusRequest;

    public AudioFocusRequestHolder(final int focusGain, final AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener, final Handler handler, final AudioAttributesHolder attributes, final boolean acceptsDelayedFocusGain) {
        this.focusGain = focusGain;
        this.handler = handler;
        this.attributes = attributes;
        if (Build.VERSION.SDK_INT < 26) {
            // On these versions the listener field holds a new wrapper object rather than the
            // caller's listener.
            this.listener = new HandlerFocusListener(onAudioFocusChangeListener, handler);
        }
        else {
            this.listener = onAudioFocusChangeListener;
        }
        Object request;
        if (Build.VERSION.SDK_INT >= 26) {
            // The builder gets the caller's listener, not a wrapper. setWillPauseWhenDucked(false)
            // and the caller's delayed-gain choice are fixed into the request here, and neither is
            // kept in a field.
            request = new AudioFocusRequest.Builder(focusGain).setAudioAttributes(attributes.toPlatform()).setWillPauseWhenDucked(false).setOnAudioFocusChangeListener(onAudioFocusChangeListener, handler).setAcceptsDelayedFocusGain(acceptsDelayedFocusGain).build();
        }
        else {
            request = null;
        }
        this.focusRequest = request;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof AudioFocusRequestHolder) {
                final AudioFocusRequestHolder other = (AudioFocusRequestHolder)o;
                // focusRequest is not compared; the four stored inputs alone decide equality.
                if (this.focusGain != other.focusGain || !Objects.equals(this.listener, other.listener) || !Objects.equals(this.handler, other.handler) || !Objects.equals(this.attributes, other.attributes)) {
                    return false;
                }
            }
            else {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Boolean.FALSE adds the same term for every instance, so it never tells holders apart and
        // stays consistent with equals.
        return Objects.hash(this.focusGain, this.listener, this.handler, this.attributes, Boolean.FALSE);
    }
}
