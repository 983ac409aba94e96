package com.meldelia.levelup.app.activity.base;

import android.support.v7.app.AppCompatActivity;

/**
 * The base of the app's activities: an appcompat activity, with the support fragment manager
 * ({@code getSupportFragmentManager()}), loader manager ({@code getSupportLoaderManager()}) and
 * the delegate that gives the action bar ({@code getDelegate()}).
 */
public abstract class BaseActivity extends AppCompatActivity {
}
