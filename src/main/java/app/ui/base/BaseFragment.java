/*
 * Base fragment that inflates the layout named by layoutResId and lets subclasses bind views and
 * listeners. It holds back loadData until the activity is created and the fragment is visible to
 * the user. The three flags are shared by the lifecycle callbacks and setUserVisibleHint, and
 * tryInitialize checks them after each change.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    public Context hostContext;

    public Activity hostActivity;

    public View rootView;

    public boolean visibleToUser;

    public boolean created;

    public boolean initialized;

    /**
     * Must hold a valid layout id before onCreateView runs, for example by setting it in
     * setupData, which onCreate calls earlier.
     */
    public int layoutResId;

    public ImageButton backButton;

    public TextView titleView;

    public ImageView actionIcon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(layoutResId, container, false);
        initViews();
        setupListeners();
        return rootView;
    }

    public abstract void initViews();

    public void setupListeners() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both fields are set before super.onCreate and setupData, so setupData can use them.
        hostActivity = getActivity();
        hostContext = getActivity();
        super.onCreate(savedInstanceState);
        setupData();
    }

    public abstract void setupData();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        created = true;
        // Loading waits for both this and setUserVisibleHint to report visible, in whichever order
        // they come.
        tryInitialize();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        tryInitialize();
    }

    public abstract void loadData();

    public View findViewInRoot(int id) {
        // rootView is null until onCreateView has run, so calling this earlier throws
        // NullPointerException.
        return rootView.findViewById(id);
    }

    // Loads data only once, after the fragment is both created and visible
    public boolean tryInitialize() {
        // Example: setUserVisibleHint(true) arrives while created is false, so nothing loads.
        // onActivityCreated then sets created, and this call loads the data. Later hint changes
        // find initialized true and return false, so loading happens at most once per instance.
        if (visibleToUser && created && !initialized) {
            loadData();
            initialized = true;
            return true;
        }
        return false;
    }
}
