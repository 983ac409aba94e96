package com.meldelia.levelup.ui.app;

import android.app.Application;

/**
 * The app's {@link Application}, named in the manifest. Code that may run in another host
 * checks for it before relying on the app's own setup.
 */
public class BaseApplication extends Application {
}
