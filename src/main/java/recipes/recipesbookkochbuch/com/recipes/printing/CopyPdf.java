/*
 * Copies the bytes of a local PDF file into a destination picked by content Uri, then deletes the
 * local file and reports the outcome to the user. The constructor shows a progress dialog before
 * the task runs. doInBackground does the copy off the UI thread and returns true or false.
 * onPostExecute hides that same dialog and picks a success or error toast from the returned flag.
 */
package recipes.recipesbookkochbuch.com.recipes.printing;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import recipes.recipesbookkochbuch.com.recipes.progressbar.Progressbar;
import recipes.recipesbookkochbuch.com.recipes.utilskotlin.Prefs;

public class CopyPdf extends AsyncTask<Void,Void,Boolean> {

    private Context mContext;
    private Prefs prefs;
    private Progressbar progressbardialog;
    /**
     * Source file for the copy; the finally block deletes it after every attempt, whether the copy
     * worked or not.
     */
    private File pdffile;
    /**
     * Destination given as a content Uri, so it is opened through the content resolver rather than
     * as a path.
     */
    private Uri writepdffile;


    public CopyPdf(Context context, Activity a, Uri filePat) {

        mContext=context;
        progressbardialog=new Progressbar(a);
        prefs=new Prefs(mContext);
        writepdffile=filePat;

        try {
            // If the dialog fails to show, the error is only logged, so the task is still built
            // and can run.
            progressbardialog.showOnlyProgressDialog("Creating PDF","alert_icon");
        }catch (Exception e2){
            Log.e("Create PDF Exept"," "+e2.toString());
        }

    }



    @Override
    protected Boolean doInBackground(Void... voids) {


        try {
            ParcelFileDescriptor descriptor = mContext.getContentResolver().openFileDescriptor(writepdffile, "w");
            OutputStream out = new FileOutputStream(descriptor.getFileDescriptor());

            // prepare to input stream
            InputStream ip=new FileInputStream(pdffile);
            Log.e("PDF"," from file "+pdffile.getAbsolutePath());

            //Write file
            byte[] buffer = new byte[1024];
            int read;
            // read returns -1 at end of file, which ends the loop. Only the bytes actually read
            // are written, so a final chunk of 300 bytes writes 300, not 1024.
            while ((read = ip.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }

            // The output stream is closed before the descriptor it wraps.
            out.close();
            ip.close();
            descriptor.close();
            Log.e("PDF"," file saved with success");
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs after either return, so the source is removed on success and on failure alike.
            if (pdffile != null && pdffile.exists()) {
                pdffile.delete();
            }
        }

    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {

        if(progressbardialog!=null)progressbardialog.hideProgressdialog();

        try{
            // The flag comes from doInBackground. Any exception raised while showing the toast is
            // printed, not thrown.
            if (aBoolean) Toasty.success(mContext, "PDF export was successful", Toast.LENGTH_SHORT).show();
            else Toasty.error(mContext, "PDF export failed", Toast.LENGTH_SHORT).show();
        }catch (Exception e2){
            e2.printStackTrace();
        }
    }


}
