/*
 * A mutable holder for everything a dialog shows and does. The builder's setters fill it and it is
 * read when the dialog is created; fields left unset stay null.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/** What a DialogBuilder collects before create: texts, buttons, list items and listeners. */
public final class DialogParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public CharSequence[] items;
    public DialogInterface.OnClickListener onItemClick;
    /**
     * Stays -1 until a checked item is set, which is not a valid list index.
     */
    public int checkedItem = -1;
    public boolean singleChoice;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeListener;
    public CharSequence neutralButtonText;
    public DialogInterface.OnClickListener neutralListener;
    public DialogInterface.OnKeyListener keyListener;
    public DialogInterface.OnCancelListener onCancel;
    /**
     * Dialogs are cancelable unless a caller turns this off.
     */
    public boolean cancelable = true;

    public DialogParams(Context context) {
        this.context = context;
    }
}
