// Stand-in for Media3's MediaSourceEventListener, as the renamed build calls it. Every method has a
// do-nothing default.
package unnamed;

import java.io.IOException;

public interface MediaEventListener {
    default void onLoadStarted(int windowIndex, PeriodId periodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    default void onLoadCompletedFinal(int windowIndex, PeriodId periodId, LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData) {
    }

    default void onLoadCanceled(int windowIndex, PeriodId periodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData,
            int cancelReason) {
    }

    default void onLoadError(int windowIndex, PeriodId periodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData,
            IOException error, boolean wasCanceled) {
    }

    /** The downstream format changed (Media3's onDownstreamFormatChanged). */
    default void onLoadCompleted(int windowIndex, PeriodId periodId, MediaLoadData mediaLoadData) {
    }

    default void onUpstreamDiscarded(int windowIndex, PeriodId periodId, MediaLoadData mediaLoadData) {
    }
}
