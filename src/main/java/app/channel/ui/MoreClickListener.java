/*
 * Builds and shows a bottom action sheet of further operations for one video row when its overflow
 * icon is clicked. It inflates the sheet layout, fills the ActionSheet's view fields and creates a
 * dialog placed at the bottom left. It then adds rename, delete and share items, each built with
 * the adapter's ItemActionListener. Each item becomes a text row whose click listener gets the
 * sheet, the item's own listener and the clicked row's layout position.
 */
package app.channel.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import selbetec.xvideo.downloader.R;

import com.chad.library.adapter.base.BaseViewHolder;

import app.log.AppLog;
import app.media.sheet.ActionSheet;
import app.media.sheet.ActionSheetCancelListener;
import app.media.sheet.ActionSheetItemClickListener;

import java.util.List;

public class MoreClickListener  implements View.OnClickListener{
    public final LocalVideoFragment.VideoAdapter adapter;
    public final BaseViewHolder holder;
    public  MoreClickListener (LocalVideoFragment.VideoAdapter adapter ,BaseViewHolder holder){

        this.adapter = adapter;
        this.holder = holder;

    }
    @Override
    public void onClick(View view) {
        AppLog.log("posiion===" + this.holder.getLayoutPosition());
        LocalVideoFragment.ItemActionListener listener = this.adapter
                .itemActionListener;
        // Read at click time, so it reflects where the row sits in the list now, not where it was
        // when bound.
        int position = this.holder.getLayoutPosition();
        ActionSheet.ActionSheetColor itemColor = ActionSheet.ActionSheetColor.GRAY;
        ActionSheet actionSheet = new ActionSheet(
                adapter.fragment.hostActivity);
        View rootView = LayoutInflater.from(actionSheet.context).inflate(R.layout.view_actionsheet,
                null);
        rootView.setMinimumWidth(actionSheet.rootView.getWidth());
        actionSheet.scrollView = ((ScrollView) rootView.findViewById(R.id.sLayout_content));
        actionSheet.contentLayout = ((LinearLayout) rootView.findViewById(R.id.lLayout_content));
        actionSheet.titleText = ((TextView) rootView.findViewById(R.id.txt_title));
        actionSheet.cancelText =
                ((TextView) rootView.findViewById(R.id.txt_cancel));
        actionSheet.cancelText.setOnClickListener(new ActionSheetCancelListener(actionSheet));

        // The dialog uses the action sheet style and takes the inflated view as its whole content.
        actionSheet.dialog = new Dialog(actionSheet.context,
                R.style.ActionSheetDialogStyle);
        actionSheet.dialog.setContentView(rootView);
        Window dialogWindow = actionSheet.dialog.getWindow();
        // With x and y set to 0 below, the sheet sits at the bottom-left corner.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        String title = this.adapter.fragment.getResources().getString(R.string.more_operation);
        actionSheet.titleText.setVisibility(View.VISIBLE);
        actionSheet.titleText.setText(title);
        // Both the back key and a touch outside the sheet dismiss it.
        actionSheet.dialog.setCancelable(true);
        actionSheet.dialog.setCanceledOnTouchOutside(true);
        // Delete is shown in red, and rename and share in gray.
        actionSheet.addItem(this.adapter.fragment.getResources().getString(R.string.rename),
                itemColor, new RenameClickListener(listener));

        actionSheet.addItem(this.adapter.fragment.getString(R.string.delete),
                ActionSheet.ActionSheetColor.Red, new DeleteActionListener(listener));
        actionSheet.addItem(this.adapter.fragment.getString(R.string.share), itemColor,
                new ShareClickListener(listener));
        List<ActionSheet.ActionSheetItem> actionSheetItems = actionSheet.items;
        if ((actionSheetItems != null) && (actionSheetItems.size() > 0))
        {
            int size = actionSheetItems.size();
            // With seven or more items the scroll area is capped at half the sheet root's height;
            // for example, a root 1200 px tall gives 600 px.
            if (size >= 7)
            {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) actionSheet.scrollView
                        .getLayoutParams();
                params.height = (actionSheet.rootView.getHeight() / 2);
                actionSheet.scrollView.setLayoutParams(params);
            }
            // i runs from 1 to size, and each row's click listener gets the list row's position
            // read above, so the item acts on that row's entry.
            for (int i = 1; i <= size; i++)
            {
                ActionSheet.ActionSheetItem item = actionSheet.items
                        .get(i - 1);
                String strItem = item.text;
                ActionSheet.ActionSheetColor color = item.color;
                ActionSheet.ActionSheetItemListener listenerItem = item
                        .listener;
                TextView textView = new TextView(actionSheet.context);
                textView.setText(strItem);
                textView.setTextSize(15.0F);
                textView.setGravity(Gravity.CENTER);
                textView.setBackgroundColor(actionSheet.context.getResources()
                        .getColor(R.color.white));
                // An item added without a color falls back to blue.
                if (color == null)
                {
                    color = ActionSheet.ActionSheetColor.Blue;
                }
                // The color's hex string is parsed into the text color.
                textView.setTextColor(Color.parseColor(color.hex));
                // The height is 50dp converted to pixels and rounded, e.g. density 2.75 gives
                // 137.5 + 0.5 = 138 px.
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, (int) (actionSheet.context.getResources()
                        .getDisplayMetrics().density * 50.0F + 0.5F));
                textView.setLayoutParams(params2);
                textView.setOnClickListener(new ActionSheetItemClickListener(actionSheet, listenerItem,position));
                actionSheet.contentLayout.addView(textView);
            }
        }
        // Shown only after every row is added, so the sheet opens complete.
        actionSheet.dialog.show();
    }
}
