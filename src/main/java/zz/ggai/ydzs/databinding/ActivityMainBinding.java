/*
 * Binds the activity_main layout to its two required children, a bottom navigation bar and a frame
 * container. inflate builds the tree and calls bind. bind returns a holder only when both children
 * are found beneath the ConstraintLayout root, and throws otherwise.
 */
package zz.ggai.ydzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import zz.ggai.ydzs.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationView mBottomNav;
    @NonNull
    public final FrameLayout mContainerView;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView mBottomNav,
                                @NonNull FrameLayout mContainerView) {
        this.rootView = rootView;
        this.mBottomNav = mBottomNav;
        this.mContainerView = mContainerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The parent provides layout params only; attachment happens through addView, so parent
        // must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out with its id.
        int id;
        // mBottomNav is checked before mContainerView. If both are missing, the error names
        // mBottomNav.
        missingId:
        {
            id = R.id.mBottomNav;
            BottomNavigationView mBottomNav = ViewBindings.findChildViewById(rootView, id);
            if (mBottomNav == null) {
                break missingId;
            }

            id = R.id.mContainerView;
            FrameLayout mContainerView = ViewBindings.findChildViewById(rootView, id);
            if (mContainerView == null) {
                break missingId;
            }

            // Casting rootView means the layout's root must be a ConstraintLayout, or this line
            // throws ClassCastException.
            return new ActivityMainBinding((ConstraintLayout) rootView, mBottomNav, mContainerView);
        }
        // A missing container yields a message ending in zz.ggai.ydzs:id/mContainerView, the entry
        // name getResourceName returns for that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
