// Stand-in for androidx.activity.result.contract.ActivityResultContracts, as the renamed build calls them.
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Kind 0 is OpenDocument: the input is the array of accepted MIME types and the result is the
 * picked document's Uri, or null when the picker was cancelled.
 */
public final class ResultContract {
    public final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }

    public Intent createIntent(Context context, Object input) {
        switch (kind) {
            case 0:
                return new Intent(Intent.ACTION_OPEN_DOCUMENT)
                        .putExtra(Intent.EXTRA_MIME_TYPES, (String[]) input)
                        .setType("*/*");
            default:
                throw new IllegalStateException("Unknown contract kind " + kind);
        }
    }

    public Object parseResult(int resultCode, Intent intent) {
        switch (kind) {
            case 0:
                // -1 is Activity.RESULT_OK.
                return resultCode == -1 && intent != null ? intent.getData() : null;
            default:
                throw new IllegalStateException("Unknown contract kind " + kind);
        }
    }

    @Override
    public String toString() {
        return kind == 0 ? "OpenDocument" : "ResultContract(" + kind + ")";
    }
}
