package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

// Yields the view itself, then every view below it when it is a group.
fun View.childViewsSuspend(): Sequence<View> =
    sequence {
        yield(this@childViewsSuspend)
        if (this@childViewsSuspend is ViewGroup) {
            // A non-group view yields only itself, so the sequence is never empty.
            yieldAll(this@childViewsSuspend.descendants)
        }
    }
