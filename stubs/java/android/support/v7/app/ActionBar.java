// Stand-in for android.support.v7.app.ActionBar: the type jiecao's video player reads from getSupportActionBar().
package android.support.v7.app;

public abstract class ActionBar {

    public abstract void show();

    public abstract void hide();

    public abstract void setShowHideAnimationEnabled(boolean enabled);
}
