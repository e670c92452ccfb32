package xyz.nb9.xptv.feature.live;

public class XptvPlayerView extends android.widget.FrameLayout {
  public XptvPlayerView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
}
