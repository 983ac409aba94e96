// Stand-in for the support library's DialogFragment. It is a support Fragment that shows its own
// Dialog while started.
package android.support.v4.app;

import android.app.Dialog;
import android.content.DialogInterface;

public class DialogFragment extends Fragment
        implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    private Dialog dialog;
    private boolean dismissed;

    public Dialog onCreateDialog() {
        return new Dialog(getActivity());
    }

    public void show(FragmentManager manager, String tag) {
        dismissed = false;
        manager.beginTransaction().add(this, tag).commit();
    }

    /** Dismisses the dialog, committing its removal allowing state loss. */
    public void dismissAllowingStateLoss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        Dialog d = dialog;
        dialog = null;
        if (d != null) {
            d.dismiss();
        }
        mFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog == null) {
            dialog = onCreateDialog();
            if (getView() != null) {
                dialog.setContentView(getView());
            }
            dialog.setOnCancelListener(this);
            dialog.setOnDismissListener(this);
        }
        dialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (dialog != null) {
            dialog.hide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Dialog d = dialog;
        dialog = null;
        if (d != null) {
            d.dismiss();
        }
    }

    @Override
    public void onCancel(DialogInterface d) {
    }

    @Override
    public void onDismiss(DialogInterface d) {
        if (d == dialog) {
            dismissAllowingStateLoss();
        }
    }
}
