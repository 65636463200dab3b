/*
 * A DialogFragment that inflates its layout as the dialog content and closes when the guide_ok
 * view is tapped; it holds no state, so the fragment manager can recreate it freely.
 */
package app.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import selbetec.xvideo.downloader.R;

/**
 * The how-to-download steps, shown by the home screen's tips button and the settings' guide row.
 */
public class GuideDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_guide, container, false);
        view.findViewById(R.id.guide_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() removes the fragment through its manager.
                dismiss();
            }
        });
        return view;
    }
}
