/*
 * Holds the sheet's items and view references; the public view and dialog fields are set by the
 * code that shows the sheet, and the click listeners read dialog to close it. Items keep the order
 * of addItem, so an item's position in items is the order it was added.
 */
package app.media.sheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet of text items shown in a dialog; the views are bound by whoever shows it.
 */
public class ActionSheet {
    public Context context;
    public View rootView;
    public ScrollView scrollView;
    public LinearLayout contentLayout;
    public TextView titleText;
    public TextView cancelText;
    public Dialog dialog;
    public List<ActionSheetItem> items;

    public ActionSheet(Activity activity) {
        context = activity;
        rootView = activity.getWindow().getDecorView();
    }

    public void addItem(String text, ActionSheetColor color, ActionSheetItemListener listener) {
        // items stays null until the first addItem, so code that reads it must handle null for an
        // empty sheet.
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(new ActionSheetItem(text, color, listener));
    }

    public enum ActionSheetColor {
        /**
         * Each constant carries its color as a #RRGGBB hex string.
         */
        GRAY("#8F8F8F"), Red("#FD4A2E"), Blue("#037BFF");

        public final String hex;

        ActionSheetColor(String hex) {
            this.hex = hex;
        }
    }

    public static class ActionSheetItem {
        public String text;
        public ActionSheetColor color;
        public ActionSheetItemListener listener;

        public ActionSheetItem(String text, ActionSheetColor color, ActionSheetItemListener listener) {
            this.text = text;
            this.color = color;
            this.listener = listener;
        }
    }

    public interface ActionSheetItemListener {
        void onItemClick(int which);
    }
}
