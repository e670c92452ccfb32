// Stand-in for Media3's ExoPlayer.Builder under the name the preview panel uses.
package unnamed;

import android.content.Context;

public class PlayerBuilder extends ExoPlayerBuilder {
    public PlayerBuilder(Context context) {
        super(context);
    }
}
