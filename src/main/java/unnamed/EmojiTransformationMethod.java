/*
 * Wraps another TransformationMethod and adds emoji processing. The delegate's result, or the
 * source text when there is no delegate, goes through the shared EmojiCompatProcessor only when
 * that processor reports load state 1. Focus changes are passed on to the delegate, if one is set.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class EmojiTransformationMethod implements TransformationMethod {
    public final TransformationMethod delegate;

    public EmojiTransformationMethod(TransformationMethod transformationMethod) {
        this.delegate = transformationMethod;
    }

    @Override
    public final void onFocusChanged(View view, CharSequence charSequence, boolean z, int i, Rect rect) {
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, charSequence, z, i, rect);
        }
    }

    @Override
    public final CharSequence getTransformation(CharSequence source, View view) {
        // In layout-editor previews the raw text is returned, so both the delegate and emoji
        // processing are skipped.
        if (view.isInEditMode()) {
            return source;
        }
        TransformationMethod transformationMethod = this.delegate;
        CharSequence transformation = transformationMethod != null ? transformationMethod.getTransformation(source, view) : source;
        // A null transformation, or any load state other than 1, returns the delegate's output
        // unchanged.
        if (transformation != null && EmojiCompatProcessor.getInstance().getLoadState() == 1) {
            EmojiCompatProcessor processor = EmojiCompatProcessor.getInstance();
            processor.getClass();
            // The whole text is processed, from 0 to its length.
            return processor.process(transformation, 0, transformation.length());
        }
        return transformation;
    }
}
