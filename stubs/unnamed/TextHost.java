// Stand-in for Material's TextDrawableHelper.TextDrawableDelegate: the drawable or view whose text a
// TextPaintHolder measures, told when the text size must be measured again.
package unnamed;

/**
 * Material's delegate also declares getState and onStateChange, which this stub leaves out.
 */
public interface TextHost {
    void onTextSizeChange();
}
