/*
 * A DialogFragment whose dialog is an AlertDialog with the About title, a message built from an
 * HTML string resource, and an OK button that only closes it.
 */
package recipes.recipesbookkochbuch.com.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.DialogFragment;

import recipes.recipesbookkochbuch.com.recipes.R;

/**
 * Dialog with the developer information of the About screen.
 */
public class AboutDialogFragment extends DialogFragment {

    public static AboutDialogFragment newInstance() {
        return new AboutDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.dialog_about_title)
                .setMessage(HtmlCompat.fromHtml(getString(R.string.dialog_about_message),
                        HtmlCompat.FROM_HTML_MODE_LEGACY))
                .setPositiveButton(R.string.common_dialog_ok, null)
                .create();
    }
}
