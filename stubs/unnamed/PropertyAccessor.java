// Stand-in for androidx.core's ViewCompat.AccessibilityViewProperty: a view accessibility property
// read and written through the platform from minApi on, otherwise kept in the view tag keyId.
package unnamed;

import android.os.Build;
import android.view.View;

public abstract class PropertyAccessor {
    public int keyId;
    public Class valueType;
    public int tagKey;
    public int minApi;

    public PropertyAccessor(int unused) {
    }

    public abstract Object getValue(View view);

    public abstract void setValue(View view, Object value);

    public abstract boolean valuesDiffer(Object previous, Object applied);

    public final Object get(View view) {
        if (Build.VERSION.SDK_INT >= minApi) {
            return getValue(view);
        }
        Object value = view.getTag(keyId);
        return valueType.isInstance(value) ? value : null;
    }

    public final void set(View view, Object value) {
        if (Build.VERSION.SDK_INT >= minApi) {
            setValue(view, value);
        } else if (valuesDiffer(get(view), value)) {
            // Unlike androidx, this tag write installs no accessibility delegate and sends no
            // accessibility state change event.
            view.setTag(keyId, value);
        }
    }
}
