package recipes.recipesbookkochbuch.com.imagezoom

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import com.squareup.picasso.Picasso

import java.io.File

import recipes.recipesbookkochbuch.com.interfaces.Constants
import recipes.recipesbookkochbuch.com.recipes.R
import recipes.recipesbookkochbuch.com.recipes.databinding.ActivityImageFullBinding
import recipes.recipesbookkochbuch.com.util.DayNightTools
import recipes.recipesbookkochbuch.com.util.Preferences

class ImageviewActivity : AppCompatActivity(), Constants {
    private var dayNightTools: DayNightTools? = null
    private lateinit var binding: ActivityImageFullBinding
    private var file: File? = null
    private var mIsBackgroundWhite = false
    var mContext: Context? = null
    private var mPhoto: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this@ImageviewActivity.baseContext
        dayNightTools = DayNightTools(this@ImageviewActivity)
        // setTheme has to run before the layout is inflated below to affect its views; in night
        // mode no colour theme is applied.
        if (!dayNightTools!!.NightModeActive()) {
            setColorTheme()
        }
        binding = ActivityImageFullBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        // A missing extras bundle or "photo" key makes this and the later !! calls throw, so
        // callers must always pass it.
        mPhoto = this@ImageviewActivity.intent.extras!!.getString("photo")
        supportActionBar!!.setTitle(mPhoto)
        if (!mPhoto!!.contains("content://")) {
            file = File(mPhoto.toString())
            if (file!!.exists()) {
                Picasso.get().load(file!!)
                    .into(binding.imageViewFull)
            }
        } else {
            Picasso.get().load(Uri.parse(mPhoto))
                .into(binding.imageViewFull)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_image_view, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.menu_share_button -> {
                if (!mPhoto!!.contains("content://")) {
                    onClickOpenMedia(file)
                } else {
                    val pic = Uri.parse(mPhoto)
                    onClickOpenMedia(pic)
                }
                // The inner return leaves the function directly with the superclass result once
                // the chooser has been started.
                return super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The status bar colour only takes effect when the window draws the bar background and is not
     * translucent, hence both flag changes first.
     */
    fun setStatusBarColor(color: Int) {
        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = color
    }

    private fun setColorTheme() {
        // COLOR_THEME is expected to be an index from 0 to 20; any other value matches no branch
        // and no theme is set here.
        val settingsFromPreferences = Preferences.getSettingsFromPreferences(this@ImageviewActivity, "COLOR_THEME")
        mIsBackgroundWhite = Preferences.getSettingsFromPreferences(this@ImageviewActivity, "IS_BACKGROUND_WHITE", 1)
        when (settingsFromPreferences) {
            0 -> setTheme(R.style.DeeppinkTheme)
            1 -> setTheme(R.style.PinkTheme)
            2 -> setTheme(R.style.IndigoTheme)
            3 -> setTheme(R.style.PurpleTheme)
            4 -> setTheme(R.style.DeepPurpleTheme)
            5 -> setTheme(R.style.RedTheme)
            6 -> setTheme(R.style.BlueTheme)
            7 -> setTheme(R.style.LightBlueTheme)
            8 -> setTheme(R.style.CyanTheme)
            9 -> setTheme(R.style.TealTheme)
            10 -> setTheme(R.style.GreenTheme)
            11 -> setTheme(R.style.LightGreenTheme)
            12 -> setTheme(R.style.LimeTheme)
            13 -> setTheme(R.style.YellowTheme)
            14 -> setTheme(R.style.AmberTheme)
            15 -> setTheme(R.style.OrangeTheme)
            16 -> setTheme(R.style.DeepOrangeTheme)
            17 -> setTheme(R.style.BrownTheme)
            18 -> setTheme(R.style.GreyTheme)
            19 -> setTheme(R.style.BlueGreyTheme)
            20 -> setTheme(R.style.BlackWhiteTheme)
        }
    }

    fun onClickOpenMedia(photoFile: File?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.setDataAndType(Uri.fromFile(photoFile), "image/jpeg")
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photoFile))
            startActivity(Intent.createChooser(intent, resources.getText(R.string.share)))
        } else {
            val startAppIntent = Intent()
            startAppIntent.action = Intent.ACTION_SEND
            // Lets the receiving app open the content Uri without holding storage permission
            // itself.
            startAppIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // AUTHORITY must match the app's declared FileProvider. A file outside its configured
            // paths makes this throw.
            val photoURI = FileProvider.getUriForFile(
                this@ImageviewActivity,
                AUTHORITY,
                photoFile!!
            )
            startAppIntent.type = "image/jpeg"
            startAppIntent.putExtra(Intent.EXTRA_STREAM, photoURI)
            try {
                // The grant flag covers Uris in data and clipData, not extras alone, so the clip
                // carries the permission to the chosen app; if building it fails, that is only
                // logged and sharing still goes ahead.
                startAppIntent.clipData = ClipData.newUri(
                    contentResolver,
                    this@ImageviewActivity.getString(R.string.app_name),
                    photoURI
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            startActivity(Intent.createChooser(startAppIntent, resources.getText(R.string.share)))
        }
    }

    /**
     * The Uri is already a content Uri, so it is shared as is, with no version check and no
     * FileProvider wrapping.
     */
    fun onClickOpenMedia(photoUri: Uri) {
        val startAppIntent = Intent()
        startAppIntent.action = Intent.ACTION_SEND
        startAppIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startAppIntent.type = "image/jpeg"
        startAppIntent.putExtra(Intent.EXTRA_STREAM, photoUri)
        try {
            startAppIntent.clipData = ClipData.newUri(
                contentResolver,
                this@ImageviewActivity.getString(R.string.app_name),
                photoUri
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        startActivity(Intent.createChooser(startAppIntent, resources.getText(R.string.share)))
    }

    companion object {
        private const val AUTHORITY = "recipes.recipesbookkochbuch.com.recipes.fileprovider"
    }
}
