/*
 * Stand-in for ShowCaseView / GuideView (com.github.mreram:showcaseview), which no registry
 * serves: a tutorial overlay that points at one view with a title and a text.
 */
package smartdevelop.ir.eram.showcaseviewlib.config;

/** What closes a GuideView. */
public enum DismissType {
    /** A touch anywhere outside the message box. */
    outside
}
