/*
 * Shows a dialog offering an app update described by ReleaseInfo, with download, ignore and later
 * buttons. The message uses the notes variant only when the trimmed release notes are not blank,
 * and the title includes the new version name. Download and ignore run the given DialogAction
 * callbacks through DialogButtonListener, while later only has its text set.
 */
package unnamed;

import android.content.Context;

import kotlin.text.StringsKt;

import xyz.nb9.xptv.MainActivity;
import xyz.nb9.xptv.R;

public final class UpdateAvailableDialog implements Job {
   public final ReleaseInfo info;
   public final CallbackHolder activity;
   public final DialogAction onDownload;
   public final DialogAction onIgnore;

   public UpdateAvailableDialog(final ReleaseInfo info, final CallbackHolder activity, final DialogAction onDownload, final DialogAction onIgnore) {
      this.info = info;
      this.activity = activity;
      this.onDownload = onDownload;
      this.onIgnore = onIgnore;
   }

   @Override
   public Object invoke() {
      ReleaseInfo info = this.info;
      String changelog = info.notes;
      String version = info.versionName;
      // Notes are trimmed before the blank check, so notes made only of whitespace choose the
      // no-notes message, and the trimmed text is what the dialog shows.
      String notes = StringsKt.trim(changelog).toString();
      boolean noNotes = StringsKt.isBlank(notes);
      Context context = (MainActivity) this.activity.owner;
      String message;
      if (noNotes) {
         message = context.getString(R.string.update_available_message_no_notes, "0.4.9", version);
      } else {
         message = context.getString(R.string.update_available_message, "0.4.9", version, notes);
      }
      DialogBuilder builder = new DialogBuilder(context).setTitle(context.getString(R.string.update_available_title, version));
      builder.params.message = message;
      DialogBuilder withButtons = builder.setPositiveButton(R.string.update_action_download, new DialogButtonListener(0, this.onDownload))
            .setNegativeButton(R.string.update_action_ignore, new DialogButtonListener(1, this.onIgnore));
      DialogParams params = withButtons.params;
      params.neutralButtonText = params.context.getText(R.string.update_action_later);
      withButtons.create().show();
      return UnitValue.INSTANCE;
   }
}
