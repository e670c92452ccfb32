/*
 * Collects dialog settings into one DialogParams through chained setters, then builds an AppDialog
 * from it. Each create call makes a new AppDialog from the same params object, and create does not
 * reset that object.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/** Builds an AppDialog the way AlertDialog.Builder does: set the params, then create. */
public final class DialogBuilder {
    public final DialogParams params;

    public DialogBuilder(Context context) {
        this.params = new DialogParams(context);
    }

    public DialogBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }

    public DialogBuilder setMessage(CharSequence message) {
        params.message = message;
        return this;
    }

    public DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        // Button text is resolved from the resource id right away, through the builder's context,
        // so a bad id fails here rather than in create.
        params.positiveButtonText = params.context.getText(textId);
        params.positiveListener = listener;
        return this;
    }

    public DialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        params.negativeButtonText = params.context.getText(textId);
        params.negativeListener = listener;
        return this;
    }

    public DialogBuilder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
        params.neutralButtonText = params.context.getText(textId);
        params.neutralListener = listener;
        return this;
    }

    public AppDialog create() {
        return new AppDialog(params);
    }
}
