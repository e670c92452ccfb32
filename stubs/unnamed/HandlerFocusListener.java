// Stand-in for AndroidX media's AudioFocusRequestCompat.OnAudioFocusChangeListenerHandlerCompat:
// before API 26 the platform calls the listener on its own thread, so each change is posted to the
// request's handler instead.
package unnamed;

import android.media.AudioManager;
import android.os.Handler;

public final class HandlerFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final AudioManager.OnAudioFocusChangeListener listener;
    public final Handler handler;

    public HandlerFocusListener(AudioManager.OnAudioFocusChangeListener listener, Handler handler) {
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        handler.post(() -> listener.onAudioFocusChange(focusChange));
    }
}
