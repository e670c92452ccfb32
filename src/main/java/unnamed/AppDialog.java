/*
 * Builds an AlertDialog entirely in its constructor from a DialogParams object, setting only the
 * parts whose params are non-null and then applying cancelability. Buttons fall back to a
 * dismissing listener through orClose. An item list becomes a ListView set as the dialog's
 * content, and its clicks are forwarded to the caller's listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The app's alert dialog, made from DialogParams: title, message, up to three buttons (a button
 * without a listener just closes the dialog), and an optional list of items, single-choice when
 * asked, whose clicks go to onItemClick.
 */
public final class AppDialog extends AlertDialog {
    public final DialogParams params;

    public AppDialog(DialogParams params) {
        super(params.context);
        this.params = params;
        if (params.title != null) {
            setTitle(params.title);
        }
        if (params.message != null) {
            setMessage(params.message);
        }
        if (params.positiveButtonText != null) {
            setButton(DialogInterface.BUTTON_POSITIVE, params.positiveButtonText, orClose(params.positiveListener));
        }
        if (params.negativeButtonText != null) {
            setButton(DialogInterface.BUTTON_NEGATIVE, params.negativeButtonText, orClose(params.negativeListener));
        }
        if (params.neutralButtonText != null) {
            setButton(DialogInterface.BUTTON_NEUTRAL, params.neutralButtonText, orClose(params.neutralListener));
        }
        if (params.items != null) {
            ListView list = new ListView(params.context);
            int layout = params.singleChoice ? android.R.layout.simple_list_item_single_choice
                    : android.R.layout.simple_list_item_1;
            list.setAdapter(new ArrayAdapter<CharSequence>(params.context, layout, params.items));
            if (params.singleChoice) {
                list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                // A negative checkedItem leaves nothing checked; only values of 0 or more are
                // applied.
                if (params.checkedItem >= 0) {
                    list.setItemChecked(params.checkedItem, true);
                }
            }
            DialogInterface.OnClickListener onItemClick = params.onItemClick;
            // onItemClick is copied to a local before the lambda, and each click is reported with
            // this dialog and the row position as the which argument.
            list.setOnItemClickListener((parent, view, position, id) -> {
                if (onItemClick != null) {
                    onItemClick.onClick(this, position);
                }
                // A plain list closes after any click, while a single-choice list stays open after
                // a pick.
                if (!params.singleChoice) {
                    dismiss();
                }
            });
            setView(list);
        }
        if (params.keyListener != null) {
            setOnKeyListener(params.keyListener);
        }
        if (params.onCancel != null) {
            setOnCancelListener(params.onCancel);
        }
        // Always applied, so a params object that leaves cancelable false gives a dialog that
        // cannot be cancelled with back.
        setCancelable(params.cancelable);
    }

    private static DialogInterface.OnClickListener orClose(DialogInterface.OnClickListener listener) {
        return listener != null ? listener : (dialog, which) -> dialog.dismiss();
    }
}
