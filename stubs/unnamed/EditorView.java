// Stand-in for the renamed editable view whose committed IME content SwitchDelegate receives.
package unnamed;

import android.content.Context;
import android.widget.EditText;

public class EditorView extends EditText {
    public EditorView(Context context) {
        super(context);
    }
}
