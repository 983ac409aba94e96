// Stand-in for the support library's DialogFragment (obfuscated members). It is a support Fragment
// that shows its own Dialog while started.
package android.support.v4.app;

import android.app.Dialog;
import android.content.DialogInterface;

public class DialogFragment extends Fragment
        implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    private Dialog dialog;
    private boolean dismissed;

    /** onCreateDialog */
    public Dialog b() {
        return new Dialog(getActivity());
    }

    /** show */
    public void a(FragmentManager manager, String tag) {
        dismissed = false;
        manager.a().a(this, tag).b();
    }

    /** dismiss; commits the removal allowing state loss when asked. */
    public void a(boolean allowStateLoss) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        Dialog d = dialog;
        dialog = null;
        if (d != null) {
            d.dismiss();
        }
        FragmentTransaction t = new p(getFragmentManager()).a().a(this);
        if (allowStateLoss) {
            t.c();
        } else {
            t.b();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog == null) {
            dialog = b();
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
            a(true);
        }
    }
}
