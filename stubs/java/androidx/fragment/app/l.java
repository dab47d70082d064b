// R8-renamed DialogFragment stand-in: v0 dismisses it.
package androidx.fragment.app;

public class l extends DialogFragment {
    public void v0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) dismissAllowingStateLoss();
        else dismiss();
    }
}
