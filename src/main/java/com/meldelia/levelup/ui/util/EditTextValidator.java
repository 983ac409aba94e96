package com.meldelia.levelup.ui.util;

import android.support.annotation.NonNull;
import android.text.InputType;
import android.util.Patterns;
import android.widget.EditText;

import com.meldelia.levelup.ui.R;

/**
 * Checks what the user typed into a form field and marks the field when it is refused.
 */
public final class EditTextValidator {

    private EditTextValidator() {
        throw new UnsupportedOperationException();
    }

    /**
     * A field must not be blank; an email field (by its input type) must hold an email address.
     * A refused field gets an error message, an accepted one has its error cleared.
     *
     * @param editText the field.
     * @return whether the field is valid.
     */
    public static boolean validate(@NonNull final EditText editText) {
        final String text = editText.getText().toString().trim();
        final int variation = editText.getInputType() & InputType.TYPE_MASK_VARIATION;
        final int error;
        if (text.isEmpty()) {
            error = R.string.levelup_validation_required;
        } else if ((variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                || variation == InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS)
                && !Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
            error = R.string.levelup_validation_email;
        } else {
            editText.setError(null);
            return true;
        }
        editText.setError(editText.getContext().getString(error));
        return false;
    }
}
