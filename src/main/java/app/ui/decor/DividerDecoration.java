/*
 * Draws a divider drawable between RecyclerView items, as a band above each row or left of each
 * column. getItemOffsets reserves a gap the size of the drawable's intrinsic height or width
 * before every item except the first. onDraw paints the drawable into that space for each attached
 * child. Both methods do nothing while the drawable is null.
 */
package app.ui.decor;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    // VERTICAL: divider above each item, HORIZONTAL: divider left of each item
    public int orientation = RecyclerView.VERTICAL;
    public Drawable divider;

    public DividerDecoration(Drawable divider) {
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider != null) {
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
            // A view with no holder gets -1 and, like position 0, receives no offset, so the first
            // item sits flush with the start of the list.
            int position = holder != null ? holder.getLayoutPosition() : -1;
            if (position >= 1) {
                if (this.orientation == RecyclerView.VERTICAL) {
                    // Example: a 2-pixel-high drawable leaves a 2-pixel gap above items 1, 2, 3
                    // and so on.
                    outRect.top = divider.getIntrinsicHeight();
                } else if (this.orientation == RecyclerView.HORIZONTAL) {
                    outRect.left = divider.getIntrinsicWidth();
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider != null) {
            // Only children currently attached to the list are visited.
            int childCount = parent.getChildCount();
            int i = 0;
            if (orientation == RecyclerView.VERTICAL) {
                int width = parent.getWidth();
                while (i < childCount) {
                    View child = parent.getChildAt(i);
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                    int paddingLeft = parent.getPaddingLeft() + child.getPaddingLeft();
                    // top is the child's outer edge, including its margin. Example: a child top of
                    // 100, topMargin 4 and drawable height 2 give divider bounds from y 94 to 96,
                    // spanning from the combined left padding to the full parent width.
                    int top = child.getTop() - layoutParams.topMargin;
                    divider.setBounds(paddingLeft, top - divider.getIntrinsicHeight(), width, top);
                    divider.draw(canvas);
                    i++;
                }
            } else if (orientation == RecyclerView.HORIZONTAL) {
                while (i < childCount) {
                    View child = parent.getChildAt(i);
                    int left = child.getLeft() - ((RecyclerView.LayoutParams) child.getLayoutParams()).leftMargin;
                    // Mirrors the vertical case: the band ends at the child's outer left edge and
                    // is as wide as the drawable. Its top adds both top paddings, while its bottom
                    // adds only the parent's top padding to the child's height.
                    divider.setBounds(left - divider.getIntrinsicWidth(), parent.getPaddingTop() + child.getPaddingTop(), left, parent.getPaddingTop() + (child.getHeight()));
                    divider.draw(canvas);
                    i++;
                }
            }
        }
    }
}
