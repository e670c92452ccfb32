// Stand-in for androidx.appcompat.widget.AppCompatCheckBox, as the renamed build extends it.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class AppCompatCheckBase extends CheckBox {
    public AppCompatCheckBase(Context context, AttributeSet attributeSet) {
        // This is a plain CheckBox, with none of AppCompatCheckBox's tint or compat drawable
        // handling.
        super(context, attributeSet, android.R.attr.checkboxStyle);
    }
}
