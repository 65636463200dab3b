package app.channel.ui;

import app.media.sheet.ActionSheet;

/**
 * Plays the entry whose index equals the position reported by the action sheet.
 */
public class PlayClickListener implements ActionSheet.ActionSheetItemListener {
	public final LocalVideoFragment.LocalVideoAdapter.ItemMenu owner;

	public PlayClickListener(LocalVideoFragment.LocalVideoAdapter.ItemMenu ownerRef) {
		owner = ownerRef;
	}

	@Override
	public void onItemClick(int position) {
		LocalVideoFragment fragment = owner.adapter.fragment;
		fragment.play(fragment.entries.get(position));
	}
}
///////////////////// [PlayClickListener.java END] /////////////////////
