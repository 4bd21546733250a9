/*
 * Binds the activity_web layout to its WebView, its top bar frame and its progress bar. inflate
 * creates the tree and passes the root to bind. bind resolves the three children in order and
 * either returns a filled holder or throws with the name of the first one it could not find.
 */
package zz.ggai.ydzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIProgressBar;

import zz.ggai.ydzs.R;

public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WebView myWeb;
    @NonNull
    public final FrameLayout topBar;
    @NonNull
    public final QMUIProgressBar webPro;

    private ActivityWebBinding(@NonNull ConstraintLayout rootView, @NonNull WebView myWeb,
                               @NonNull FrameLayout topBar, @NonNull QMUIProgressBar webPro) {
        this.rootView = rootView;
        this.myWeb = myWeb;
        this.topBar = topBar;
        this.webPro = webPro;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflating against the parent without attaching lets the root take layout params from it.
        // The addView below does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out with its id.
        int id;
        // The lookup order is myWeb, topBar, webPro. If several are missing, the earliest in that
        // order is the one reported.
        missingId:
        {
            id = R.id.myWeb;
            WebView myWeb = ViewBindings.findChildViewById(rootView, id);
            if (myWeb == null) {
                break missingId;
            }

            id = R.id.topBar;
            FrameLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.webPro;
            QMUIProgressBar webPro = ViewBindings.findChildViewById(rootView, id);
            if (webPro == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new ActivityWebBinding((ConstraintLayout) rootView, myWeb, topBar, webPro);
        }
        // For example, an absent webPro gives "Missing required view with ID:
        // zz.ggai.ydzs:id/webPro".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
