/*
 * Turns the activity_history_step layout into one object of typed view references. inflate builds
 * the view tree and passes its root to bind, which looks up five required children beneath that
 * root and stores them, with the root, in final fields. Callers read the public fields and hand
 * getRoot() to whatever displays the screen. If any required child cannot be found, bind throws
 * instead of returning a partly filled object.
 */
package zz.ggai.ydzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zz.ggai.ydzs.R;

public final class ActivityHistoryStepBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, so the root and the child fields are always
     * taken from the same inflated tree.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout historyTopBar;
    @NonNull
    public final ImageView retXyZp;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final ConstraintLayout setXyZp;
    @NonNull
    public final TextView tit;

    private ActivityHistoryStepBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout historyTopBar,
                                       @NonNull ImageView retXyZp, @NonNull RecyclerView rvList,
                                       @NonNull ConstraintLayout setXyZp, @NonNull TextView tit) {
        this.rootView = rootView;
        this.historyTopBar = historyTopBar;
        this.retXyZp = retXyZp;
        this.rvList = rvList;
        this.setXyZp = setXyZp;
        this.tit = tit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHistoryStepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHistoryStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is left to the addView below, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_history_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHistoryStepBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out with its id.
        int id;
        // The labeled block lets a failed lookup jump straight to the error path with id still
        // holding the failing identifier. Only the first missing view in this order is reported:
        // if both retXyZp and tit are absent, the message names retXyZp.
        missingId:
        {
            id = R.id.history_top_bar;
            FrameLayout historyTopBar = ViewBindings.findChildViewById(rootView, id);
            if (historyTopBar == null) {
                break missingId;
            }

            id = R.id.retXyZp;
            ImageView retXyZp = ViewBindings.findChildViewById(rootView, id);
            if (retXyZp == null) {
                break missingId;
            }

            id = R.id.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.setXyZp;
            ConstraintLayout setXyZp = ViewBindings.findChildViewById(rootView, id);
            if (setXyZp == null) {
                break missingId;
            }

            id = R.id.tit;
            TextView tit = ViewBindings.findChildViewById(rootView, id);
            if (tit == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; a root of any other type
            // fails here with a ClassCastException.
            return new ActivityHistoryStepBinding((ConstraintLayout) rootView, historyTopBar, retXyZp, rvList,
                    setXyZp, tit);
        }
        // getResourceName gives the full package:type/entry name, so a missing rvList produces a
        // message ending in zz.ggai.ydzs:id/rvList.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
