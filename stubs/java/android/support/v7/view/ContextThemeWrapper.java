// Stand-in for android.support.v7.view.ContextThemeWrapper, so that jiecao's video player links.
package android.support.v7.view;

public class ContextThemeWrapper extends android.view.ContextThemeWrapper {
}
