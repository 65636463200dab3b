/*
 * Bridges an action sheet row to LocalVideoFragment's delete confirmation, reaching the fragment
 * through the item listener's adapter.
 */
package app.channel.ui;

import app.media.sheet.ActionSheet;

/**
 * Asks to delete the entry whose index equals the position reported by the action sheet, through
 * the same confirmation as the delete icon.
 */
public class DeleteActionListener implements ActionSheet.ActionSheetItemListener {
	public final LocalVideoFragment.ItemActionListener owner;

	public DeleteActionListener(LocalVideoFragment.ItemActionListener ownerRef) {
		owner = ownerRef;
	}

	@Override
	public void onItemClick(int position) {
		LocalVideoFragment fragment = owner.adapter.fragment;
		fragment.showDeleteConfirm(fragment.videos.get(position));
	}
}
