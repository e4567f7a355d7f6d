/*
 * Stand-in for ShowCaseView / GuideView (com.github.mreram:showcaseview), which no registry
 * serves: a tutorial overlay that points at one view with a title and a text.
 */
package smartdevelop.ir.eram.showcaseviewlib.listener;

import android.view.View;

/** Told when a GuideView has been closed; view is the view it pointed at. */
public interface GuideListener {

    void onDismiss(View view);
}
