// Stand-in for AndroidX's ActivityResult (androidx.activity.result), as the renamed build calls it.
package unnamed;

import android.content.Intent;

public final class ActivityResultData {
    public final Intent data;
    public final int resultCode;

    public ActivityResultData(Intent data, int resultCode) {
        this.data = data;
        this.resultCode = resultCode;
    }

    @Override
    public String toString() {
        // Prints the raw result code, where AndroidX's ActivityResult prints RESULT_OK or
        // RESULT_CANCELED by name.
        return "ActivityResult{resultCode=" + resultCode + ", data=" + data + '}';
    }
}
