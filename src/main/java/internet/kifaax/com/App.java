/*
 * Keeps the running Application in a static field when it is created, so code without a context
 * can reach the app's context and resources.
 */
package internet.kifaax.com;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

/**
 * The application; gives code without a context of its own the app's context and resources.
 */
public class App extends Application {

    /**
     * Both accessors read this field, so before onCreate runs, getAppContext gives null and
     * getAppResources throws NullPointerException.
     */
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static Resources getAppResources() {
        return instance.getResources();
    }
}
