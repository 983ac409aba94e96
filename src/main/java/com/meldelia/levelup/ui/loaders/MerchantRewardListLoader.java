/*
 * Queries every stored merchant reward and turns the cursor into a MerchantRewardList through
 * MerchantRewardCursorFactory; getEmptyResult supplies a new empty list.
 */
package com.meldelia.levelup.ui.loaders;

import android.content.Context;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.MerchantRewardList;
import com.meldelia.levelup.core.model.factory.cursor.MerchantRewardCursorFactory;
import com.meldelia.levelup.core.storage.provider.MerchantRewardValues;

/**
 * Loads the stored merchant rewards, and again whenever they change.
 */
public final class MerchantRewardListLoader extends AbstractCursorLoader<MerchantRewardList> {

    /**
     * @param context the context.
     */
    public MerchantRewardListLoader(@NonNull final Context context) {
        super(context, MerchantRewardValues.getUri(context), null, null, null);
    }

    @Override
    @NonNull
    protected MerchantRewardList loadFromCursor(@NonNull final Cursor cursor) {
        // A new factory is made on each load, built with the loader's context.
        return new MerchantRewardList(new MerchantRewardCursorFactory(getContext()).fromList(cursor));
    }

    @Override
    @NonNull
    protected MerchantRewardList getEmptyResult() {
        return new MerchantRewardList();
    }
}
