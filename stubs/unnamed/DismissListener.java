// Stand-in for In-App Messaging display's listeners built as new DismissListener(case, view, application): case 0 slides the message view in once it is placed; a click hides it.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Application;
import android.view.View;

public class DismissListener extends AnimatorListenerAdapter implements View.OnClickListener {
    public final int kind;
    public final View view;
    public final Application application;

    public DismissListener(int kind, View view, Application application) {
        this.kind = kind;
        this.view = view;
        this.application = application;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        view.animate()
                .translationX(0)
                .translationY(0)
                .alpha(1.0f)
                .setDuration(application.getResources().getInteger(android.R.integer.config_longAnimTime))
                .setListener(null);
    }

    @Override
    public void onClick(View clicked) {
        view.setVisibility(View.GONE);
    }
}
