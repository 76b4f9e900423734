/*
 * Background task that, as soon as it is constructed, shows a loading dialog built from an
 * inflated layout that the user cannot dismiss. Its background step returns true whatever strings
 * it is given.
 */
package recipes.recipesbookkochbuch.com.recipes.printing;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import recipes.recipesbookkochbuch.com.recipes.R;
import recipes.recipesbookkochbuch.com.recipes.utilskotlin.Prefs;

public class HtmltoPdfTask extends AsyncTask<String,Void,Boolean>{

    private Uri createuri;
    private AlertDialog dialog;
    private Activity mActivity;
    private Context mContext;
    private Prefs prefs;

    public HtmltoPdfTask(Activity activity, Context context, Uri uri) {

        mContext=context;
        createuri=uri;
        prefs=new Prefs(mContext);
        mActivity=activity;
        // Must come after mActivity is set, because showLoadingDialog uses it for the inflater.
        showLoadingDialog(mContext);
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected Boolean doInBackground(String... strings) {
        // Returns true no matter which arguments are passed.
        return true;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {

        if(aBoolean){

        }else{

        }
    }

    public void showLoadingDialog(Context context) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = mActivity.getLayoutInflater();
        builder.setView(inflater.inflate(R.layout.dialog_loading, null));
        // Back presses and taps outside the dialog will not dismiss it.
        builder.setCancelable(false);
        builder.setIcon(R.drawable.alert_icon);
        // Kept in a field so the task can refer to the dialog after it is shown.
        dialog = builder.create();
        dialog.show();
    }
}
