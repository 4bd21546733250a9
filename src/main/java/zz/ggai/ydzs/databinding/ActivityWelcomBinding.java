/*
 * Binds the activity_welcom layout to its single required child, a LinearLayoutCompat inside a
 * ConstraintLayout root. inflate builds the tree and calls bind, which either returns the holder
 * or throws when that child is absent.
 */
package zz.ggai.ydzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zz.ggai.ydzs.R;

public final class ActivityWelcomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat ppLogoLayout;

    private ActivityWelcomBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull LinearLayoutCompat ppLogoLayout) {
        this.rootView = rootView;
        this.ppLogoLayout = ppLogoLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWelcomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWelcomBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params; attaching is done by addView, which
        // needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_welcom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWelcomBinding bind(@NonNull View rootView) {
        // Looks up the required child; if it is missing, breaks out with its id.
        int id;
        missingId:
        {
            // With only one lookup, any failure here always reports
            // zz.ggai.ydzs:id/pp_logo_layout, the resource entry behind the field ppLogoLayout.
            id = R.id.pp_logo_layout;
            LinearLayoutCompat ppLogoLayout = ViewBindings.findChildViewById(rootView, id);
            if (ppLogoLayout == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException before the holder is created.
            return new ActivityWelcomBinding((ConstraintLayout) rootView, ppLogoLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
