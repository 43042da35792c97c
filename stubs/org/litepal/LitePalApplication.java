// Stand-in for LitePal's application class (LitePal isn't served by any registry here): the manifest names it, and it
// hands the app's context to DataSupport.
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static Context getContext() {
        return context;
    }
}
