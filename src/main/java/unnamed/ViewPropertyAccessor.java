/*
 * A PropertyAccessor for views whose read, write and change test are chosen by kind, each going
 * through ViewCompatHelper. Kind 1 handles a CharSequence text property. Kind 0 and any other
 * value handle Boolean properties, through different helper methods.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class ViewPropertyAccessor extends PropertyAccessor {
    public final int kind;

    /**
     * kind is set first; keyId, valueType, tagKey and minApi are inherited fields assigned here
     * after super(0).
     */
    public ViewPropertyAccessor(int keyId, Class valueType, int tagKey, int minApi, int kind) {
        super(0);
        this.kind = kind;
        this.keyId = keyId;
        this.valueType = valueType;
        this.tagKey = tagKey;
        this.minApi = minApi;
    }

    @Override
    public final Object getValue(View view) {
        switch (this.kind) {
            case 0:
                return ViewCompatHelper.getBooleanProperty(view);
            case 1:
                return ViewCompatHelper.getTextProperty(view);
            default:
                return ViewCompatHelper.getOtherProperty(view);
        }
    }

    @Override
    public final void setValue(View view, Object value) {
        switch (this.kind) {
            case 0:
                ViewCompatHelper.setBooleanProperty(view, (Boolean) value);
                break;
            case 1:
                ViewCompatHelper.setTextProperty(view, (CharSequence) value);
                break;
            default:
                ViewCompatHelper.setOtherBooleanProperty(view, (Boolean) value);
                break;
        }
    }

    /**
     * For booleans, null counts as false, so null and false never differ. Text uses
     * TextUtils.equals, which treats two nulls as equal and otherwise compares contents.
     */
    @Override
    public final boolean valuesDiffer(Object previous, Object applied) {
        switch (this.kind) {
            case 0: {
                boolean previousValue = previous != null && ((Boolean) previous).booleanValue();
                boolean nextValue = applied != null && ((Boolean) applied).booleanValue();
                return !(previousValue == nextValue);
            }
            case 1:
                return !TextUtils.equals((CharSequence) previous, (CharSequence) applied);
            default: {
                boolean previousValue = previous != null && ((Boolean) previous).booleanValue();
                boolean nextValue = applied != null && ((Boolean) applied).booleanValue();
                return !(previousValue == nextValue);
            }
        }
    }
}
