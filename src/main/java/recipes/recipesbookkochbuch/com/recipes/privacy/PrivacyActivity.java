/*
 * Screen that shows fixed HTML text from string resources in a WebView, under a toolbar whose up
 * arrow closes it. onCreate inflates the view binding, makes the toolbar the action bar and
 * installs a WebView client. It then turns on forced dark rendering when the night-mode check
 * reports active and the WebView supports it, and finally loads the HTML. The up arrow and btnBack
 * both finish the activity.
 */
package recipes.recipesbookkochbuch.com.recipes.privacy;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.webkit.SafeBrowsingResponseCompat;
import androidx.webkit.WebResourceErrorCompat;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewClientCompat;
import androidx.webkit.WebViewFeature;

import recipes.recipesbookkochbuch.com.recipes.R;
import recipes.recipesbookkochbuch.com.recipes.databinding.PrivacyUsBinding;
import recipes.recipesbookkochbuch.com.util.DayNightTools;

public class PrivacyActivity extends AppCompatActivity {


    ActionBar actionBar;
    private PrivacyUsBinding binding;
    private WebView webView;

    String url="";

    Context con;
    private DayNightTools dayNightTools;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = PrivacyUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The activity itself serves as the context passed to DayNightTools.
        con=PrivacyActivity.this;

        dayNightTools=new DayNightTools(con);

        Toolbar toolbar = findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        // Read only after setSupportActionBar, so the toolbar is what comes back.
        actionBar=getSupportActionBar();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setIcon(R.mipmap.ic_launcher);
        actionBar.setTitle(getResources().getString(R.string.dialog_about_title));


        // Each override only calls super, so the client behaves the same as the base
        // WebViewClientCompat.
        binding.webview.setWebViewClient(new WebViewClientCompat() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceErrorCompat error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponseCompat callback) {
                super.onSafeBrowsingHit(view, request, threatType, callback);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        // When night mode is off, the WebView keeps its default rendering.
        if (dayNightTools.NightModeActive()) {
            try {
                // Checks support first, since WebSettingsCompat throws for features the WebView
                // lacks. The catch only prints any other failure, so the page still loads.
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                    WebSettingsCompat.setForceDark(binding.webview.getSettings(), WebSettingsCompat.FORCE_DARK_ON);
                }
            }
            catch (Exception e){e.printStackTrace();}
        }


        // A null base URL defaults to about:blank, so relative links in the HTML have nothing to
        // resolve against.
        binding.webview.loadDataWithBaseURL(null,getResources().getString(R.string.dialog_about_message),"text/html", "utf-8", null);
    }

    /**
     * Takes a View to match the click-handler signature; the view is not read.
     */
    public void btnBack(View v){

        finish();
    }


    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        getMenuInflater().inflate(R.menu.menu_privacy, menu);

        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate sends this id; finishing returns to the previous
            // screen.
            case android.R.id.home: {
                finish();
                return true;
            }

            default:
                // Other menu items go to the default handling.
                return super.onOptionsItemSelected(item);
        }
    }

    public void btnHome(View v){

    }


    /**
     * Loads every requested URL in the same view and returns true to mark the navigation as
     * handled.
     */
    private class HelloWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

}
