/*
 * Hosts the app's main screen: a navigation drawer, a fragment container that starts with the
 * recipe list, a banner ad area, and the billing, consent and in-app update helpers. onCreate
 * applies the colour theme before inflating the layout, builds the billing and consent helpers,
 * prepares ads only for users without a purchase, pushes MainListFragment and wires the drawer.
 * onResume reloads recipes from the database into the shared gridView through updateList, queries
 * purchases again and recomputes prefs.isPurchased in checkPurchase. The companion object holds
 * state that lives across instances: the grid, its adapter, the current category and the four
 * filter flags that performFiltering appends to the search text. gridView must be set before
 * updateList runs, because reading an unset lateinit throws.
 */
package recipes.recipesbookkochbuch.com.recipes

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.preference.PreferenceManager

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.kobakei.ratethisapp.RateThisApp

import es.dmoral.toasty.Toasty

import `in`.myinnos.inappupdate.InAppUpdate

import io.github.tonnyl.whatsnew.WhatsNew
import io.github.tonnyl.whatsnew.item.WhatsNewItem
import io.github.tonnyl.whatsnew.util.PresentationOption

import java.sql.SQLException

import kotlin.jvm.JvmStatic

import recipes.recipesbookkochbuch.admobstuff.AdmobAdsAdaptive
import recipes.recipesbookkochbuch.admobstuff.GetAdInfo
import recipes.recipesbookkochbuch.admobstuff.InterstitAdvertising
import recipes.recipesbookkochbuch.billing.BillingHelperOneTime
import recipes.recipesbookkochbuch.billing.BillingHelperSubscriptionSubsPrefMultiSKUS
import recipes.recipesbookkochbuch.billing.PriceInfo
import recipes.recipesbookkochbuch.com.configs.ConstantValues
import recipes.recipesbookkochbuch.com.contactus.Contact
import recipes.recipesbookkochbuch.com.interfaces.Constants
import recipes.recipesbookkochbuch.com.permissions.Permissions
import recipes.recipesbookkochbuch.com.recipes.adapter.RecipesAdapter
import recipes.recipesbookkochbuch.com.recipes.database.DataBaseHelper
import recipes.recipesbookkochbuch.com.recipes.databinding.ActivityMainBinding
import recipes.recipesbookkochbuch.com.recipes.fragments.CategorieFragment
import recipes.recipesbookkochbuch.com.recipes.fragments.FragSettings
import recipes.recipesbookkochbuch.com.recipes.fragments.MainListFragment
import recipes.recipesbookkochbuch.com.recipes.models.Categorie
import recipes.recipesbookkochbuch.com.recipes.models.FullRecipe
import recipes.recipesbookkochbuch.com.recipes.utilskotlin.Prefs
import recipes.recipesbookkochbuch.com.util.ConnectionDetector
import recipes.recipesbookkochbuch.com.util.DayNightTools
import recipes.recipesbookkochbuch.com.util.Preferences
import recipes.recipesbookkochbuch.com.util.SystemUtils
import recipes.recipesbookkochbuch.constentstuff.CheckConsent
import recipes.recipesbookkochbuch.constentstuff.ConsentFunctions
import recipes.recipesbookkochbuch.com.recipes.premiumneu.SubscriptionActivityMulti

/**
 * Implementing PriceInfo lets the activity pass itself to both billing helpers as their price
 * callback; its three callbacks further down have empty bodies.
 */
class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
    Constants,
    PriceInfo  {

    /**
     * Stays null while the app counts as purchased, because prepareAdmobBanner runs only on the
     * not-purchased path, so onResume and onPause reach it only through null checks.
     */
    private var admobAdsAdaptive: AdmobAdsAdaptive? = null
    /**
     * Assigned in onCreate after the navigation header is available and before the first
     * setHeaderTheme call, which reads it for theme 18; calling setHeaderTheme earlier would throw
     * on the unset lateinit.
     */
    private lateinit var drawerheader: LinearLayout

    private lateinit var dayNightTools: DayNightTools
    private lateinit var billingHelperOneTime: BillingHelperOneTime
    private lateinit var billingHelperSubscriptionSubsPrefMultiSKUS: BillingHelperSubscriptionSubsPrefMultiSKUS
    /**
     * Points at this activity, so billing price callbacks arrive in theProductsList, theSKUList
     * and ThePurchaseInfo.
     */
    private lateinit var priceInfo: PriceInfo

    private lateinit var prefs: Prefs
    private lateinit var getAdInfo: GetAdInfo
    private lateinit var checkConsent: CheckConsent
    private lateinit var consentFunctionsKotlin: ConsentFunctions

    /**
     * Created at the end of onCreate and reused by onResume, so the resume check relies on
     * onCreate having already run.
     */
    private lateinit var appUpdateManager: AppUpdateManager

    private lateinit var context: Context

    private lateinit var binding: ActivityMainBinding

    /**
     * Set to true just before the permission launcher starts and cleared by its callback once the
     * result reports a grant.
     */
    private var writeperm = false


    /**
     * The order below matters: the theme is set before setContentView, the binding must exist
     * before the toolbar and ad container are read, and the drawer header must exist before
     * setHeaderTheme runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mContext = this
        context = this

        // Setup Daynighttools
        dayNightTools = DayNightTools(mContext)
        // setTheme only restyles views inflated after it, so the colour theme is chosen here,
        // ahead of the layout inflation below; in night mode the default theme stays.
        val isNightModeActive: Boolean = dayNightTools.NightModeActive()
        if (!isNightModeActive) setColorTheme()

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView( binding.root)
        priceInfo = this
        prefs = Prefs(mContext)
        getAdInfo = GetAdInfo(mContext)
        // Asks for the advertising ID at startup; the Europe branch further down reads
        // prefs.adIdValue.
        getAdInfo.getAdId()

        // When RTL support is switched on, the whole window is flipped and the back arrow is
        // swapped for its mirrored drawable.
        if (SettingsApp.supportRTL) {
            forceRTLIfSupported()
            drawableHome = R.drawable.ic_arrow_back_rtl
        }

        toolbar = binding.mainlayout.toolbar
        setSupportActionBar(toolbar)


        parent_view = binding.mainlayout.contentMain

        // mIsBackgroundWhite is filled only by setColorTheme or setHeaderTheme, so in night mode
        // it keeps its false default here and the background stays as the layout sets it.
        if (mIsBackgroundWhite) parent_view.setBackgroundColor(Color.WHITE)

        // get notifications when the Fragment back stack changes
        supportFragmentManager.addOnBackStackChangedListener(listener)

        //Ask For Billing
        val theMonth = resources.getString(R.string.product_id_purchase)
        // The one-time purchase helper receives the product ID from string resources and reports
        // prices back through priceInfo.
        billingHelperOneTime = BillingHelperOneTime(mContext, this, theMonth, false, priceInfo)


        // Ask for Subs
        billingHelperSubscriptionSubsPrefMultiSKUS = BillingHelperSubscriptionSubsPrefMultiSKUS(mContext, this, priceInfo)
        checkConsent = CheckConsent(this, this)
        consentFunctionsKotlin = ConsentFunctions(mContext)

        // Consent handling and ad preparation happen only when no purchase is stored; a purchased
        // user gets no banner and no interstitial.
        if (!prefs.isPurchased) {

            // Users inside Europe start the consent flow before the ads are prepared.
            if (checkConsent.IsUserinEurope()) {
                checkConsent.initConsentCheck()
                Log.e(  "Recipies","User is in europe")
            }

                if ( !checkConsent.IsUserinEurope()){
                prepareAdmobBanner()
                prepareinterstitial()

            } else {
                if ( checkConsent.AdsAreServing()){
                    prepareAdmobBanner()
                    prepareinterstitial()
                } else {
                    prepareAdmobBanner()
                    prepareinterstitial()
                }
            }

            if ( !checkConsent.AdsAreServing()){
                Log.e( "CONSENTSTUFF", " Ads are not serving")
            } else {
                Log.e( "CONSENTSTUFF", " Ads are serving OK")
            }

            getString(R.string.enable_person_ads)

        } else Log.e(  "Recipies"," MainActivity App is Purchased")

        if (checkConsent.IsUserinEurope()) {
            val ifvalue = prefs.adIdValue

            if ( ifvalue == ConstantValues.ZEROADID){
                val purposevalue = prefs.purposeConsent
            }

        }

        if (checkConsent.canShowPersonalizedAds(this)){
            Log.e(  "Recipies" , "CanshowPersonalized ads is true ")
        }



        val prefsrestore = getSharedPreferences("localPreferences", Context.MODE_PRIVATE)

        // RateThisApp.onCreate records this launch; any exception from showing the rate dialog or
        // setting its config is printed and never stops onCreate.
        RateThisApp.onCreate(this)
        try {
            RateThisApp.showRateDialogIfNeeded(this, R.style.AlertDialogThemeMaterialDark)
            RateThisApp.init(RateThisApp.Config(7, 5))
        } catch (e: Exception){
            e.printStackTrace()
        }

        // Set title of Activity
        title = resources.getString(R.string.main_list_activity_title)
        // Rebuilds the options menu so it matches the title set above.
        this.invalidateOptionsMenu()

        // Setup Main List Fragment

        val fragmentManager = supportFragmentManager
        // The pops are queued before the add is committed, so they run first and the container is
        // left with one entry. For example, with a count of 2 two pops are queued, then
        // MainListFragment is added, and backStackEntryCount ends at 1.
        val fragmentTransaction = fragmentManager.beginTransaction()
        var i = 0
        val count = fragmentManager.backStackEntryCount
        while (i < count) {
            supportFragmentManager.popBackStack()
            i++
        }
        fragmentTransaction.add(R.id.fragementMain, MainListFragment(), "fragment_main")
        // This entry makes the main list itself count as 1 on the back stack, and onBackPressed
        // relies on that: only a count above 1 pops a fragment.
        fragmentTransaction.addToBackStack("fragment_main")
        fragmentTransaction.commit()

        // Setup Navigation Drawer
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)!!
        // The toggle draws the hamburger icon on the toolbar and opens or closes the drawer;
        // syncState aligns the icon with the drawer's current open or closed state.
        val toggle = ActionBarDrawerToggle(
            this,
            drawer,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )

        drawer.addDrawerListener(toggle)
        toggle.syncState()
        drawer.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerClosed(drawerView: View) {
                // Method intentionally empty

            }

            override fun onDrawerStateChanged(newState: Int) { // Method intentionally empty
            }

            override fun onDrawerOpened(drawerView: View) {
                // Looks the header layout up once, on the first drawer open, and keeps it in the
                // companion field for later uses.
                if (Companion.mHeaderNavigationDrawerLayout == null) {
                    Companion.mHeaderNavigationDrawerLayout = findViewById(R.id.drawer_navigation_header)
                }
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) { // Method intentionally empty
            }
        })

        // NAVIGATION VIEW
        navigationView = findViewById<NavigationView>(R.id.nav_view)!!
        navigationView.setNavigationItemSelectedListener(this)

        // check Purchase
        val isPurchased = prefs.isPurchased

        // findItem returns null when the menu has no premium item; the resulting
        // NullPointerException from isVisible is caught, so the drawer still works.
        try {
            if (isPurchased) {
                val navigationViewMenu = navigationView.menu
                navigationViewMenu.findItem(R.id.nav_premiumversion).isVisible = false
            } else {
                val navigationViewMenu = navigationView.menu
                navigationViewMenu.findItem(R.id.nav_premiumversion).isVisible = true
            }
        } catch (ex: Exception){
        }

        (navigationView.getHeaderView(0).findViewById<View>(R.id.title_app) as TextView).text =
            resources.getString(R.string.app_name)
        // The header lives in the NavigationView's first header view, so it is found there rather
        // than through the activity's own layout.
        drawerheader = navigationView.getHeaderView(0)
            .findViewById<View>(R.id.drawer_navigation_header) as LinearLayout

        //Select theme
        if (!dayNightTools.NightModeActive()) setHeaderTheme()

        // Request permissions if needed
        if ( Permissions.writePermissionoverR(context) ){
            Log.e("Recipies", " Permission is true because >= R")
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    if (!Permissions.hasPermissions(mContext, *Permissions.PERMISSIONS)) {
                        writeperm = true
                        requestMultiplePermissions.launch(Permissions.PERMISSIONS)
                    }
                }
            }
        }

        // in App Update like Google
        appUpdateManager = AppUpdateManagerFactory.create(context)
        // Starts an immediate-update check; onResume calls the resume variant with the same
        // manager.
        InAppUpdate.setImmediateUpdate(appUpdateManager , this)

    }

    /**
     * registerForActivityResult has to run before the activity reaches STARTED, and a property
     * initializer runs during construction, which meets that rule.
     */
    private val requestMultiplePermissions =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            // only the result of the last entry decides
            var isGranted = false
            permissions.entries.forEach {
                Log.e("DEBUG", "${it.key} = ${it.value}")
                isGranted = it.value
            }
            // writeperm is cleared only when the request was launched from onCreate and the result
            // counts as granted; a denial leaves it true.
            if (writeperm && isGranted) writeperm = false
        }


    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only answers that carry PERMISSION_WRITE_STORAGE are logged. An empty grantResults
        // array, which a cancelled request gives, counts as denied.
        if (requestCode == PERMISSION_WRITE_STORAGE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e("Permission", "Granted")
            } else {
                Log.e("Permission", "Denied")
            }
        }
    }

    // WHEN THE APP SHOULD SUPPORT RTL
    private fun forceRTLIfSupported() {
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
    }


    /**
     * updateList runs before super.onResume, so the grid shows fresh database contents on every
     * return to this screen. After that the purchases are queried again and checkPurchase
     * recomputes the flag from the preference values it finds at that moment.
     */
    override fun onResume() {
        Log.e("Resume", " On resume")
        updateList()
        val isNightModeActive: Boolean = dayNightTools.NightModeActive()
        if (!isNightModeActive){
            setColorTheme()
            setHeaderTheme()
         }

        super.onResume()
        admobAdsAdaptive?.resume()
        billingHelperOneTime.queryPurchases()
        billingHelperSubscriptionSubsPrefMultiSKUS.queryPurchases()
        // Check if Subscription is Quer ok
        checkPurchase()

        InAppUpdate.setImmediateUpdateOnResume(appUpdateManager, this)

    }


    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION") super.onActivityResult(requestCode, resultCode, data)
        // SHOW_RECIPE_REQUEST and ADD_RECIPE_ACTIVITY are handled alike. A RESULT_OK reply is
        // expected to carry an Intent, since data!! throws on null.
        if (requestCode == RecipesAdapter.SHOW_RECIPE_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                val result = data!!.getBooleanExtra("result", false)
                if (result) {
                    updateList()
                    // updateList builds a new, unfiltered adapter, so the current search text and
                    // filter flags are applied again so the visible list keeps its filter.
                    performFiltering()
                }
            }
        }
        else if (requestCode == ADD_RECIPE_ACTIVITY) {
            if (resultCode == Activity.RESULT_OK) {
                val result = data!!.getBooleanExtra("result", false)
                if (result) {
                    updateList()
                    performFiltering()
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {

        Log.e("Backpressed", "On backpressed Mainactivity")

        // close Navigation drawer
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)!!
        // An open drawer takes the back press: it closes, and neither fragments nor the app are
        // touched.
        if (drawer.isDrawerOpen(GravityCompat.START)) { drawer.closeDrawer(GravityCompat.START)
            return
        }

        //DARK MODE
        val isNightModeActive: Boolean = dayNightTools.NightModeActive()
        if (!isNightModeActive) setColorTheme()

        // Example: with only the main list the count is 1, so the exit path runs. After Categories
        // is added on top the count is 2, and one pop returns to the list.
        if (supportFragmentManager.backStackEntryCount > 1) supportFragmentManager.popBackStack()

            else {
                checkPurchase()
                doExitApp()
        }
    }

    private fun backFromSettingsFragment() {
        inSettings = false
        fragmentManager.popBackStack()
    }

    // allow double back to exit app
    private var exitTime: Long = 0

    fun doExitApp() {
        // Example: a first press at time t shows the hint. A second press at t+1500 ms finishes
        // the activity. A second press at t+2500 ms only shows the hint again and restarts the
        // window.
        if (System.currentTimeMillis() - exitTime > 2000) {
            Snackbar.make(
                parent_view,
                R.string.press_again_exit_app,
                Snackbar.LENGTH_SHORT
            ).show()
            exitTime = System.currentTimeMillis()
        } else {
            finish()
        }
    }

    // refresh the main list when the back stack changes
    private val listener: FragmentManager.OnBackStackChangedListener
        /**
         * After any back stack change, a MainListFragment sitting in the container gets onResume
         * called directly so it can refresh; any other fragment there is ignored.
         */
        private get() = object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                val f: Fragment? =
                    supportFragmentManager.findFragmentById(R.id.fragementMain)
                (f as? MainListFragment)?.onResume()
            }


        }

    /**
     * Returning true with no inflation leaves the options menu empty.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each branch either changes the fragment stack, opens another activity or shows a dialog. The
     * drawer is closed after every branch.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_recipes -> {
                // change search mode to true
                search = true
                title = resources.getString(R.string.main_list_activity_title)
                this.invalidateOptionsMenu()

                // Reset CategorieID
                CategorieId = 0
                // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so the fresh
                // MainListFragment below leaves the stack at count 1, the same as after onCreate.
                supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

                // Start fragment
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.add(R.id.fragementMain, MainListFragment(), "fragment_main")
                fragmentTransaction.addToBackStack("fragment_main")
                fragmentTransaction.commit()
            }

            R.id.nav_categories -> {
                // change search mode to false
                search = false
                title = resources.getString(R.string.menu_2)
                this.invalidateOptionsMenu()

                //Start fragment
                val fragmentManagerFavorites: FragmentManager = supportFragmentManager
                val fragmentTransactionFavorites: FragmentTransaction =
                    fragmentManagerFavorites.beginTransaction()
                fragmentTransactionFavorites.add(
                    R.id.fragementMain,
                    CategorieFragment(),
                    "fragment_category"
                )
                fragmentTransactionFavorites.addToBackStack("fragment_category")
                fragmentTransactionFavorites.commit()
            }

            R.id.nav_consent -> {
                // The consent form can be reopened only by users without a purchase; for a
                // purchased user this item does nothing but close the drawer.
                if (!prefs.isPurchased) loadconsentUserlink()
            }

            R.id.nav_share_app -> SystemUtils.shareApp(
                this,
                resources.getString(R.string.share_app_themessage)
            )
            R.id.nav_contact -> {
                startActivity(Intent(this, Contact::class.java))
            }

            // OTHER APPLICATIONS
            R.id.nav_more_app -> try {
                val otherapps = Uri.parse("market://search?q=pub:Example Publisher")
                startActivity(Intent(Intent.ACTION_VIEW, otherapps))
            } catch (anfe: ActivityNotFoundException) {
                val otherappsfromWeb = Uri.parse("http://play.google.com/store/search?q=pub:Example Publisher")
                startActivity(Intent(Intent.ACTION_VIEW, otherappsfromWeb))

            }

            // WHAT'S NEW
            R.id.nav_whatsnew -> {

                // Builds the dialog from five items that share one title and icon and differ only
                // in their summary strings.
                val whatsNew = WhatsNew.newInstance(
                    WhatsNewItem(
                        resources.getString(R.string.whatsnew_title),
                        resources.getString(R.string.whatsnewsummary1),
                        R.drawable.ic_thumb_up
                    ),
                    WhatsNewItem(
                        resources.getString(R.string.whatsnew_title),
                        resources.getString(R.string.whatsnewsummary3),
                        R.drawable.ic_thumb_up
                    ),
                    WhatsNewItem(
                        resources.getString(R.string.whatsnew_title),
                        resources.getString(R.string.whatsnewsummary3mai),
                        R.drawable.ic_thumb_up
                    ),
                    WhatsNewItem(
                        resources.getString(R.string.whatsnew_title),
                        resources.getString(R.string.whatsnewsummary3mai),
                        R.drawable.ic_thumb_up
                    ),
                    WhatsNewItem(
                        resources.getString(R.string.whatsnew_title),
                        resources.getString(R.string.whatsnewsummaryfive),
                        R.drawable.ic_thumb_up

                    )

                )

                // Colours follow day or night mode: the title and background are black or white to
                // match, and the button uses fixed colours.
                whatsNew.presentationOption = PresentationOption.DEBUG
                val isNightModeActive: Boolean = dayNightTools.NightModeActive()
                if (!isNightModeActive) {
                    whatsNew.titleColor = ContextCompat.getColor(this, R.color.black)
                } else {
                    whatsNew.titleColor = ContextCompat.getColor(this, R.color.white)
                }

                whatsNew.titleText = resources.getString(R.string.whatsnew)
                whatsNew.buttonText = resources.getString(R.string.button_ok)
                whatsNew.buttonBackground = ContextCompat.getColor(this, R.color.buttoncolor)
                whatsNew.buttonTextColor = ContextCompat.getColor(this, R.color.white)

                if (dayNightTools.NightModeActive()) {
                    whatsNew.backgroundColor =
                        ContextCompat.getColor(this, R.color.black)
                } else{
                    whatsNew.backgroundColor =
                        ContextCompat.getColor(this, R.color.white)
                }

                whatsNew.itemTitleColor = ContextCompat.getColor(this, R.color.textcolordaynight)
                whatsNew.itemContentColor = ContextCompat.getColor(this, R.color.whatsnewdaynight)
                whatsNew.presentAutomatically(this)
            }
            R.id.nav_rate -> {
                // NO_HISTORY keeps the store page out of the back stack. NEW_DOCUMENT together
                // with MULTIPLE_TASK opens it in its own task, so leaving the store returns to
                // this app. The http URL is the fallback when no store app is installed.
                val uri = Uri.parse("market://details?id=" + packageName)
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                goToMarket.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                )
                try {
                    startActivity(goToMarket)
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                "http://play.google.com/store/apps/details?id="
                                        + packageName
                            )
                        )
                    )
                }
            }

            R.id.nav_premiumversion -> {
                val intent = Intent()
                intent.setClass(this, SubscriptionActivityMulti::class.java)
                startActivity(intent)
            }

            // Settings is added on top of the current fragment without clearing the stack, like
            // Categories.
            R.id.nav_settings -> {

                val fragmentManagersettings: FragmentManager = supportFragmentManager
                val fragmentTransactionSettings: FragmentTransaction =
                fragmentManagersettings.beginTransaction()
                fragmentTransactionSettings.add(
                    R.id.fragementMain,
                    FragSettings(),
                    "fragment_settings"
                )
                fragmentTransactionSettings.addToBackStack("fragment_settings")
                fragmentTransactionSettings.commit()
            }

                R.id.nav_settingspref -> {
                    startActivity(Intent(this, SetPreferenceActivity::class.java))
                }
        }
        // Returning true marks the chosen item as selected in the drawer.
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)!!
        drawer.closeDrawer(GravityCompat.START)
        return true
    }

    private fun animateGridView() {
        val anim = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_in_right)
        gridView.animation = anim
        anim.start()
    }

    // update list of recipes
    fun updateList() {
        Log.e("Mainactivity", "Update List")
        val dataBaseHelper = retrieveDBInstance()
        if (CategorieId == 0) recipes = dataBaseHelper.allRecipes
        else {
            try {
                recipes = dataBaseHelper.getAllRecipesCategorie(CategorieId)
                val categorie: Categorie = dataBaseHelper.getCategorieById(CategorieId)
                title = categorie.title
            } catch (e: NullPointerException) {
                Log.v("Resume settitle fr cat", " +" + e)
            }
        }

        // A new adapter replaces the old one on every call, which drops any active filter until
        // performFiltering runs again. The database is closed only after the list has been copied
        // into the adapter.
        recipesAdapter = RecipesAdapter(this, recipes, this)
        gridView.adapter = recipesAdapter
        recipesAdapter.notifyDataSetChanged()
        dataBaseHelper.close()
    }

    // get access to DBhelper
    fun retrieveDBInstance(): DataBaseHelper {
        val databaseHelper = DataBaseHelper(this)
        databaseHelper.writableDatabase
        try {
            databaseHelper.openDataBase()
        } catch (sqle: SQLException) {
            sqle.printStackTrace()
        }
        return databaseHelper
    }

    private fun makeSnackbar(text: String) {
        val snackbar = Snackbar.make(parent_view, text, Snackbar.LENGTH_LONG)
        snackbar.setAction("Action", null).show()
    }


    // the color theme you want to apply
    private fun setColorTheme() {
        val theme: Int = Preferences.getSettingsFromPreferences(mContext, "COLOR_THEME")
        mIsBackgroundWhite = Preferences.getSettingsFromPreferences(mContext, "IS_BACKGROUND_WHITE", 1)
        when (theme) {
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

            else -> {}
        }
    }

    /**
     * Colours the drawer background to match the theme index from setColorTheme. Indexes 0 and 1
     * share the pink background, only 18 also colours the header, and values outside 0 to 20 leave
     * it as it is.
     */
    private fun setHeaderTheme() {
        val theme: Int = Preferences.getSettingsFromPreferences(mContext, "COLOR_THEME")
        mIsBackgroundWhite = Preferences.getSettingsFromPreferences(mContext, "IS_BACKGROUND_WHITE", 1)
        when (theme) {
            0 -> navigationView.setBackgroundColor(
                ContextCompat.getColor(mContext, R.color.pinkColorPrimaryBackground)
            )
            1 -> navigationView.setBackgroundColor(
                ContextCompat.getColor(mContext, R.color.pinkColorPrimaryBackground)
            )
            2 -> navigationView.setBackgroundColor(
                ContextCompat.getColor(mContext, R.color.IndigocolorPrimaryBackground)
            )
            3 -> navigationView.setBackgroundColor(
                ContextCompat.getColor(mContext, R.color.purpleColorPrimaryBackground)
            )
            4 -> navigationView.setBackgroundColor(
                ContextCompat.getColor(mContext, R.color.deepPurpleColorPrimaryBackground)
            )
            5 -> navigationView.setBackgroundColor(
                ContextCompat.getColor(mContext, R.color.redColorPrimaryBackground)
            )
            6 -> navigationView.setBackgroundColor(
                ContextCompat.getColor(mContext, R.color.bluePrimaryBackground)
            )
            7 -> navigationView.setBackgroundColor(
                ContextCompat.getColor(mContext, R.color.lightBluePrimaryBackground)
            )
            8 -> navigationView.setBackgroundColor(
                ContextCompat.getColor(mContext, R.color.cyanPrimaryBackground)
            )
            9 -> navigationView.setBackgroundColor(
                ContextCompat.getColor(mContext, R.color.tealColorPrimaryBackground)
            )
            10 -> navigationView.setBackgroundColor(
                ContextCompat.getColor(mContext, R.color.greenColorPrimaryBackground)
            )
            11 -> navigationView.setBackgroundColor(
                ContextCompat.getColor(mContext, R.color.lightGreenColorPrimaryBackground)
            )
            12 -> navigationView.setBackgroundColor(
                ContextCompat.getColor(mContext, R.color.limeColorPrimaryBackground)
            )
            13 -> navigationView.setBackgroundColor(
                ContextCompat.getColor(mContext, R.color.yellowColorPrimaryBackground)
            )
            14 -> navigationView.setBackgroundColor(
                ContextCompat.getColor(mContext, R.color.amberColorPrimaryBackground)
            )
            15 -> navigationView.setBackgroundColor(
                ContextCompat.getColor(mContext, R.color.orangeColorPrimaryBackground)
            )
            16 -> navigationView.setBackgroundColor(
                ContextCompat.getColor(mContext, R.color.deepOrangeColorPrimaryBackground)
            )
            17 -> navigationView.setBackgroundColor(
                ContextCompat.getColor(mContext, R.color.brownColorPrimaryBackground)
            )
            18 -> {
                drawerheader.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.greyColorPrimary
                    )
                )
                navigationView.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.greyColorPrimaryBackground
                    )
                )
            }
            19 -> navigationView.setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.blueGreyColorPrimaryBackground
                )
            )
            20 -> navigationView.setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.blackWhiteColorPrimaryBackground
                )
            )
        }
    }


    /*
    Filtering Menu
     */
    companion object {
        private const val PRODUCT_ID_BOUGHT = "item_1_bought"

        /**
         * Reads a boolean from the default shared preferences under PRODUCT_ID_BOUGHT; it is
         * separate from prefs.isPurchased, which checkPurchase maintains.
         */
        fun getIsPurchased(c: Context): Boolean {
            return PreferenceManager.getDefaultSharedPreferences(c).getBoolean(
                PRODUCT_ID_BOUGHT, false
            )
        }

        var mHeaderNavigationDrawerLayout: LinearLayout? = null
        var recipes: ArrayList<FullRecipe>? = null
        /**
         * 0 means no category is chosen, and updateList then loads every recipe.
         */
        var CategorieId = 0
        /**
         * true while the recipe list is shown and false for Categories.
         */
        var search = true
        lateinit var parent_view: RelativeLayout
        /**
         * Search text that performFiltering puts in front of the four filter flags.
         */
        var textForFiltering: String? = null
        var inSettings = false
        lateinit var gridView: GridView
        lateinit var toastHintContent: String

        lateinit var recipesAdapter: RecipesAdapter

        lateinit var mContext: Context

        lateinit var toolbar: Toolbar
        lateinit var navigationView: NavigationView

        @JvmField
        var drawableHome = R.drawable.ic_arrow_back

        // Set Filtervalues for Menu
        @JvmField
        var likeFilter = 0.toChar()

        @JvmField
        var difficultyFilter = 0.toChar()

        @JvmField
        var timeFilter = 0.toChar()

        @JvmField
        var costFilter = 0.toChar()
        const val PERMISSION_WRITE_STORAGE = 29

        private const val LOG_TAG = "ADS"

        /**
         * Request code that onActivityResult compares with when an added recipe comes back.
         */
        var ADD_RECIPE_ACTIVITY = 2

        @JvmStatic
        fun showToastAfterFilter() {
            if (likeFilter == '1' || difficultyFilter == '1' || timeFilter == '1' || costFilter == '1') {
                toastHintContent = mContext.resources.getString(R.string.toast_filter_hint)
                if (likeFilter == '1') toastHintContent += " " +mContext.resources.getString(R.string.favorite_name) + ","
                if (difficultyFilter == '1') toastHintContent += " " + mContext.resources.getString(R.string.difficulty_name) + ","
                if (timeFilter == '1') toastHintContent += " " +mContext.resources.getString(R.string.time_name) + ","
                if (costFilter == '1') toastHintContent += " " +mContext.resources.getString(R.string.cost_name) + ","
                toastHintContent = toastHintContent.substring(
                    0,
                    toastHintContent.length - 1
                )
                toastHintContent = "$toastHintContent."
                Toasty.info(mContext, toastHintContent, Toast.LENGTH_SHORT).show()
            }
        }

        @JvmStatic
        fun performFiltering() {
            Log.e("Textforfiltering is", " " + textForFiltering)
            // The filter receives one string: the search text followed by the like, cost, time and
            // difficulty flags in that fixed order. Example: "soup" with only like active gives
            // "soup1" plus three NUL characters. A null search text is concatenated as the text
            // "null".
            recipesAdapter.getFilter()
                .filter(textForFiltering + likeFilter + costFilter + timeFilter + difficultyFilter)
            recipesAdapter.notifyDataSetChanged()
        }
    }

    var dialog: AlertDialog? = null
    var cd: ConnectionDetector? = null
    var isInternetPresent = false

    private var mIsBackgroundWhite = false

    /**
     * Required by PriceInfo; this activity does nothing with the product list.
     */
    override fun theProductsList(skulist: MutableList<ProductDetails>) {

    }

    override fun theSKUList(skulist: List<SkuDetails>) {
   }

    // Used for Subscription Prices
    override fun ThePurchaseInfo(sku: String, price: String) {

        }

    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * Pauses the banner only when one was prepared, before the activity itself pauses.
     */
    override fun onPause() {
        if (admobAdsAdaptive != null) admobAdsAdaptive!!.pause()
        super.onPause()
    }

    /**
     * Builds the adaptive banner inside the layout's ad container and keeps it for onResume and
     * onPause.
     */
    fun prepareAdmobBanner() {
        val bannerContainer: FrameLayout = binding.mainlayout.adViewContainer
        admobAdsAdaptive = AdmobAdsAdaptive(context, bannerContainer)
        admobAdsAdaptive!! .prepareAdmobBanner()
    }

    private lateinit var interstitAds: InterstitAdvertising

    /**
     * Creating the helper is all this method does.
     */
    fun prepareinterstitial() {
        interstitAds = InterstitAdvertising(this, mContext)
    }

    /**
     * Reopens the consent options form through the consent helper.
     */
    fun loadconsentUserlink() {
        checkConsent.loadFormoptionsfromUserlink()
    }

    /**
     * isPurchased becomes false only when neither the subscription flag nor the one-time flag is
     * set; either one on its own makes it true.
     */
    fun checkPurchase() {
        val checkPurchasedSubs = prefs.subscriptionPurchase
        val checkPurchasedOneTime = prefs.oneTimePurchase
        if ( !checkPurchasedSubs) {
            if ( !checkPurchasedOneTime) {
                prefs.isPurchased = false
                return
            }
        }

        prefs.isPurchased = true
    }


}
