package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

/**
 * Holds an anti-aliased text paint and a weak reference to the object that uses it.
 */
public final class TextPaintHolder {
  public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

  public float textSize;

  /**
   * Held weakly so this holder does not keep the target alive. get() can return null once the
   * target is collected.
   */
  public WeakReference<TextHost> targetRef = new WeakReference<>(null);

  public TextAppearance layoutInfo;

  public boolean visible = true;

  /**
   * Built during field initialisation with this, before the constructor sets targetRef.
   */
  public final FontLoadListener callback =
      new FontLoadListener(this);

  public TextPaintHolder(TextHost target) {
    targetRef = new WeakReference<>(target);
  }
}
