package com.meldelia.levelup.ui.activity;

import android.app.Activity;

import com.meldelia.levelup.ui.fragment.AbstractUserInfoFragment;

/**
 * The user-info step of the registration flow, its last: going on ends the flow with
 * {@code RESULT_OK}.
 */
public final class RegistrationFlowActivity$UserInfoFragmentImpl extends AbstractUserInfoFragment {
    @Override
    public void onUserInfoDone() {
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }
}
