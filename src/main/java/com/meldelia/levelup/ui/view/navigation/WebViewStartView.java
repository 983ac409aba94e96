package com.meldelia.levelup.ui.view.navigation;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.meldelia.levelup.ui.Layouts;
import com.meldelia.levelup.ui.StyleableAttributes;
import com.meldelia.levelup.ui.Styleables;
import com.meldelia.levelup.ui.activity.WebViewActivity;
import com.meldelia.levelup.ui.util.IntentFactory;

/**
 * A button which starts a {@link com.meldelia.levelup.ui.activity.WebViewActivity} when clicked.
 */
public final class WebViewStartView extends Button implements View.OnClickListener {

    /**
     * The title of the action-bar for the {@link WebViewActivity}.
     */
    private final String activityTitle;

    /**
     * The URL to load with the {@link WebViewActivity}.
     */
    private final String destination;

    /**
     * The URL prefix to load with the {@link WebViewActivity}.
     */
    private final String destinationPrefix;

    /**
     * Creates a new instance.
     *
     * @param context the context
     */
    public WebViewStartView(final Context context) {
        this(context, null);
    }

    /**
     * Creates a new instance.
     *
     * @param context the context
     * @param attrs the attributes supplied in XML
     */
    public WebViewStartView(final Context context, final AttributeSet attrs) {
        // The XML constructor applies the navigation item style attribute, so inflated buttons get
        // their destination from the theme by default.
        this(context, attrs, StyleableAttributes.levelup_navigation_item_style);
    }

    /**
     * Creates a new instance.
     *
     * @param context the context
     * @param attrs the attributes supplied in XML
     * @param defStyle the style to apply to this instance
     */
    public WebViewStartView(
            final Context context,
            final AttributeSet attrs,
            final int defStyle) {
        super(context, attrs, defStyle);

        // Passing defStyle lets these attributes come from the theme's navigation item style as
        // well as from XML.
        final TypedArray a =
                context.obtainStyledAttributes(attrs, Styleables.NavigationListEntry, defStyle, 0);

        try {
            // Each value is null when the attribute is set neither in XML nor in the style, and
            // that null is passed on to the activity extras.
            activityTitle = a.getString(Styleables.NavigationListEntry_activityTitle);
            destination = a.getString(Styleables.NavigationListEntry_destination);
            destinationPrefix = a.getString(Styleables.NavigationListEntry_destinationPrefix);
        } finally {
            // Recycle in finally so the TypedArray is released even if a read throws; every read
            // must come before this.
            a.recycle();
        }

        /* Set the click listener so we can start the Activity. */
        setOnClickListener(this);
    }

    @Override
    public final void onClick(final View view) {
        final Context context = getContext();
        final Intent i = IntentFactory.getIntent(context, Layouts.levelup_activity_webview);
        WebViewActivity.setExtras(i, destination, destinationPrefix, activityTitle);
        context.startActivity(i);
    }
}
