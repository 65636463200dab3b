/*
 * sheet.dialog must be set before the click, which closes the sheet without calling any item
 * listener.
 */
package app.media.sheet;

import android.view.View;

/** The sheet's cancel text: closes the sheet. */
public class ActionSheetCancelListener implements View.OnClickListener {
    public final ActionSheet sheet;

    public ActionSheetCancelListener(ActionSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        sheet.dialog.dismiss();
    }
}
