package com.meldelia.levelup.ui.orderahead;

/**
 * View model object for an order ahead order instructions section.
 */
public final class InstructionsItem implements ViewTyped {
    /*package*/ final String instructions;

    public InstructionsItem(String instructions) {
        this.instructions = instructions;
    }

    @Override
    public int getViewType() {
        // View type 0; the other ViewTyped classes shown use 1, 2 and 3.
        return 0;
    }
}
