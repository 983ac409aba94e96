package com.meldelia.levelup.ui.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Shows and hides the soft keyboard and wires its submit key.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
        throw new UnsupportedOperationException();
    }

    /**
     * Hides the soft keyboard shown for the window of {@code view}.
     *
     * @param view any view in the window.
     */
    public static void hideKeyboard(@NonNull final View view) {
        getInputMethodManager(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Focuses {@code view} and shows the soft keyboard for it.
     *
     * @param view the view to type into.
     */
    public static void showKeyboard(@NonNull final View view) {
        view.requestFocus();
        getInputMethodManager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Makes the keyboard's action key a "done" key that calls {@code listener}.
     *
     * @param editText the field.
     * @param listener called when the user presses the action key.
     */
    public static void setSubmitListener(@NonNull final EditText editText,
            @NonNull final TextView.OnEditorActionListener listener) {
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setOnEditorActionListener(listener);
    }

    @NonNull
    private static InputMethodManager getInputMethodManager(@NonNull final View view) {
        return (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
