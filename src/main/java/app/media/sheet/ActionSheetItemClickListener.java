/*
 * Holds the sheet, listener and index fixed at creation, so each row gets its own instance.
 */
package app.media.sheet;

import android.view.View;

/** One sheet row: closes the sheet, then hands the row's index to its item listener. */
public class ActionSheetItemClickListener implements View.OnClickListener {
    public final ActionSheet sheet;
    public final ActionSheet.ActionSheetItemListener listener;
    public final int index;

    public ActionSheetItemClickListener(ActionSheet sheet, ActionSheet.ActionSheetItemListener listener, int index) {
        this.sheet = sheet;
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the listener runs with the sheet already closed; sheet.dialog
        // must be set before any click.
        sheet.dialog.dismiss();
        listener.onItemClick(index);
    }
}
