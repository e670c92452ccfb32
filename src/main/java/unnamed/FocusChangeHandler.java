/*
 * One listener class serves three kinds of menu row; kind decides how target is cast and called,
 * so the two must always be set as a matching pair.
 */
package unnamed;

import android.view.View;

/**
 * Focus gained in the channel menu, by kind: 0 a channel row (its focus callback), 1 a group
 * row (its ItemAction), 2 the rail (the menu's rail-focus callback).
 */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Losing focus is ignored; only a focus gain runs the action.
        if (!hasFocus) {
            return;
        }
        switch (kind) {
            case 0:
                ((kotlin.jvm.functions.Function0) target).invoke();
                break;
            case 1:
                ((ItemAction) target).execute();
                break;
            // Any kind other than 0 or 1 lands here; the rail callback may be unset, and then
            // nothing runs.
            default: {
                Callback callback = ((ChannelPanelView) target).onRailFocused;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            }
        }
    }
}
