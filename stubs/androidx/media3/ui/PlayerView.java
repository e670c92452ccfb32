package androidx.media3.ui;

public class PlayerView extends android.widget.FrameLayout {
  public PlayerView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
}
