package com.meldelia.levelup.ui.orderahead;

/**
 * <p>
 *  An {@link OrderAheadAdapter} may let the user take different actions from its views.
 * </p>
 * <p>
 *  These actions are defined with this interface. Implementations of this interface can expect to
 *  react to user input for different cases.
 * </p>
 */
public interface OrderAheadActionListener {

    /**
     * Called when the user clicks the location's phone button.
     */
    void onPhoneClicked();

    /**
     * Called when the user clicks the location's directions button.
     */
    void onDirectionsClicked();

}
