/*
 * Hosts the main recipe grid: it loads all recipes from the activity's database helper into
 * MainActivity's shared static fields, binds them to a RecipesAdapter and asks the activity to
 * apply the current filters. The floating action button opens NewAndEditRecipeActivity, but the
 * route depends on the purchase flag in Prefs and on CheckConsent.AdsAreServing(), with
 * unpurchased users either shown a trial dialog or counted toward an interstitial. The options
 * menu either offers a SearchView that pushes each typed text into MainActivity's filter, or a
 * plain menu. State is shared through MainActivity statics (gridView, recipes, recipesAdapter, the
 * filter fields, mContext) and this class's companion. The lifecycle order matters: onAttach must
 * set mContext before onCreateView dereferences it, and onCreateView must set binding before
 * setfabColor runs.
 */
package recipes.recipesbookkochbuch.com.recipes.fragments

import android.app.Activity
import android.app.Dialog
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.Fragment

import com.google.android.material.button.MaterialButton

import es.dmoral.toasty.Toasty

import recipes.recipesbookkochbuch.admobstuff.GetAdInfo
import recipes.recipesbookkochbuch.admobstuff.InterstitAdvertising
import recipes.recipesbookkochbuch.com.recipes.MainActivity
import recipes.recipesbookkochbuch.com.recipes.NewAndEditRecipeActivity
import recipes.recipesbookkochbuch.com.configs.ConstantValues
import recipes.recipesbookkochbuch.com.recipes.R
import recipes.recipesbookkochbuch.com.recipes.SettingsApp
import recipes.recipesbookkochbuch.com.recipes.adapter.RecipesAdapter
import recipes.recipesbookkochbuch.com.recipes.buttonanimation.LikeButtonView
import recipes.recipesbookkochbuch.com.recipes.databinding.FragmentMainBinding
import recipes.recipesbookkochbuch.com.recipes.utilskotlin.Prefs
import recipes.recipesbookkochbuch.com.util.Preferences
import recipes.recipesbookkochbuch.constentstuff.CheckConsent
import recipes.recipesbookkochbuch.com.recipes.premiumneu.SubscriptionActivityMulti

/**
 * Fragment for the recipe list; most of its work happens in onCreateView, and the other callbacks
 * only refresh the list, recolor the button or build dialogs.
 */
class MainListFragment : Fragment() {
    /**
     * Host context saved in onAttach; onCreateView, setfabColor and prepareinterstitial all use it
     * with !!, so it must be set before any of them run.
     */
    private var mContext: Context? = null
    private lateinit var checkConsent: CheckConsent
    private var binding: FragmentMainBinding? = null
    var recipeLikeButtonView: LikeButtonView? = null
    var recipeCostButtonView: LikeButtonView? = null
    var recipeDifficultyButtonView: LikeButtonView? = null
    var recipeTimeButtonView: LikeButtonView? = null
    internal var view: View? = null

    /**
     * Built in onCreateView and used afterwards for the purchase flag, the demo count, the
     * interstitial counter and the stored ad id.
     */
    private var prefs: Prefs? = null


    /**
     * Both onAttach overloads store the host in mContext, once through onAttachToContext and again
     * directly.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachToContext(context)

        mContext = context

    }

    // Below API 23 the context is taken from the attached activity
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        // The SDK check lets only pre-M devices take this path.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity)

            mContext = activity


        }
    }

    protected fun onAttachToContext(context: Context) {
        mContext = context

    }


    /**
     * Stays null until onCreateView runs; the ad helper is created only for users who have not
     * purchased, so for purchased users every interstitAds?.showInterstitial() call does nothing.
     */
    private var getAdInfo: GetAdInfo? = null
    private var interstitAds : InterstitAdvertising? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and not attached; the fragment returns the root itself at the
        // end.
        binding = FragmentMainBinding.inflate(inflater, null, false)
        view = binding!!.root

        // Needs mContext from onAttach, otherwise the !! throws here.
        prefs = Prefs(mContext!!)

        setHasOptionsMenu(true)
        Log.e("MainListActivtiy", "started hasoptions")

        // The GetAdInfo line reads MainActivity.mContext, which this method only assigns near its
        // end, so on the first run it must already have been set elsewhere.
        checkConsent = CheckConsent(requireActivity(), mContext!!)
        getAdInfo = GetAdInfo(MainActivity.mContext!!)
        getAdInfo!!.getAdId()

        // When the user has not purchased, prepareinterstitial runs whichever way AdsAreServing
        // answers; purchased users skip ad setup entirely.
        if (!prefs!!.isPurchased()){
            if (checkConsent.AdsAreServing()){
                prepareinterstitial()
            } else{
                prepareinterstitial()
            }
        }

        // With RTL support on, the whole activity window is switched to right-to-left, and the
        // grid keeps its layout defaults instead of the spacing below.
        if (SettingsApp.supportRTL) {
            forceRTLIfSupported()
        }
        difficultyDownwardArrow = view!!.findViewById<ImageView>(R.id.difficultyDownwardArrow)
        difficultyUpwardArrow = view!!.findViewById<ImageView>(R.id.difficultyUpwardArrow)
        costDownwardArrow = view!!.findViewById<ImageView>(R.id.costDownwardArrow)
        costUpwardArrow = view!!.findViewById<ImageView>(R.id.costUpwardArrow)
        timeDownwardArrow = view!!.findViewById<ImageView>(R.id.timeDownwardArrow)
        timeUpwardArrow = view!!.findViewById<ImageView>(R.id.timeUpwardArrow)

        // The grid and its adapter live on MainActivity statics so the activity's updateList and
        // performFiltering can reach them.
        MainActivity.gridView = view!!.findViewById<View>(R.id.gridView) as GridView
        if (!SettingsApp.supportRTL) {
            MainActivity.gridView.horizontalSpacing = 10
            MainActivity.gridView.verticalSpacing = 10
            MainActivity.gridView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        }

        // The full recipe list is copied into MainActivity.recipes before the helper is closed,
        // and the adapter is then built over that list.
        val dataBaseHelper = (activity as MainActivity).retrieveDBInstance()
        MainActivity.recipes = dataBaseHelper.allRecipes
        dataBaseHelper.close()

        MainActivity.recipesAdapter =
            RecipesAdapter(context, MainActivity.recipes, activity)
        MainActivity.gridView.adapter = MainActivity.recipesAdapter

        // Three routes: purchased users go straight to the category check; unpurchased users get
        // the trial dialog when AdsAreServing is false, or the category check plus interstitial
        // counting when it is true.
        binding!!.fab.setOnClickListener {

            if(!prefs!!.isPurchased()) {

                if(!checkConsent.AdsAreServing()){
                    // The demo count from Prefs becomes the trial dialog's remainingcoins, which
                    // decides whether its OK button opens the editor.
                    showTrialDialog(prefs!!.getDemoAppCount());
                }else {
                    val categCount =
                        (activity as MainActivity).retrieveDBInstance().categoriesCount
                    Log.e("Number of categories = ", " " + categCount)
                    // With zero categories only an error toast is shown and no editor is opened.
                    if (categCount == 0) {
                        Toasty.error(
                            requireActivity(), resources
                                .getString(R.string.category_nocats), Toast.LENGTH_LONG
                        ).show()
                    } else {
                        // The editor's result comes back under MainActivity.ADD_RECIPE_ACTIVITY;
                        // the transition override right after gives the opening slide-up
                        // animation.
                        startActivityForResult(
                            Intent(activity, NewAndEditRecipeActivity::class.java),
                            MainActivity.ADD_RECIPE_ACTIVITY
                        )
                        requireActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold)
                        // Interstitial counter: at 3 or more the ad is shown and the count reset
                        // to 1, otherwise it rises by one, so from 1 the presses go 1→2, 2→3, then
                        // show and reset.
                        if (prefs!!.getInterstitCount() >= 3) {
                            interstitAds?.showInterstitial()
                            prefs!!.setInterstitCount(1)
                        } else {
                            prefs!!.setInterstitCount(prefs!!.getInterstitCount() + 1)
                        }
                    }
                }
            }else {

                // Purchased route: same category check and editor launch, with no ad counting.
                val categCount =
                    (activity as MainActivity).retrieveDBInstance().categoriesCount
                Log.e("Number of categories = ", " " + categCount)
                if (categCount == 0) {
                    Toasty.error(
                        requireActivity(), resources
                            .getString(R.string.category_nocats), Toast.LENGTH_LONG
                    ).show()
                } else {
                    startActivityForResult(
                        Intent(activity, NewAndEditRecipeActivity::class.java),
                        MainActivity.ADD_RECIPE_ACTIVITY
                    )
                    requireActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold)
                }
            }
        }
        // Each LikeButtonView is given its layout name before init() is called on it.
        recipeLikeButtonView = view!!.findViewById<LikeButtonView>(R.id.recipeLikeButtonView)
        recipeCostButtonView = view!!.findViewById<LikeButtonView>(R.id.recipeCostButtonView)
        recipeDifficultyButtonView =
            view!!.findViewById<LikeButtonView>(R.id.recipeDifficultyButtonView)
        recipeTimeButtonView = view!!.findViewById<LikeButtonView>(R.id.recipeTimeButtonView)
        recipeLikeButtonView!!.setLayoutName("view_like_button_main_list_activity")
        recipeCostButtonView!!.setLayoutName("view_cost_button")
        recipeTimeButtonView!!.setLayoutName("view_time_button")
        recipeDifficultyButtonView!!.setLayoutName("view_difficulty_button")
        recipeLikeButtonView!!.init()
        recipeCostButtonView!!.init()
        recipeDifficultyButtonView!!.init()
        recipeTimeButtonView!!.init()
        // Every new view resets all four filters to '0' and the search text to empty before
        // updateList applies them.
        MainActivity.likeFilter = '0'
        MainActivity.costFilter = '0'
        MainActivity.timeFilter = '0'
        MainActivity.difficultyFilter = '0'
        MainActivity.textForFiltering = ""
        // Replaced with this fragment's context so later users of MainActivity.mContext, such as
        // GetAdInfo above, find one.
        MainActivity.mContext = requireContext()
        (activity as MainActivity).updateList()
        return view
    }

    /**
     * The button color is applied here and again in onResume, both after onCreateView has set
     * binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setfabColor(activity)
    }

    private fun forceRTLIfSupported() {
        (activity as MainActivity).window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
    }

    /**
     * Refreshes the list and rereads the theme color on every resume, so changes made while the
     * fragment was hidden are picked up.
     */
    override fun onResume() {

        Log.e("Onresume", "Resume MainlistActivity")
        (activity as MainActivity).updateList()
        setfabColor(activity)
        super.onResume()
    }

    /**
     * The menu is cleared first so only one of the two menus is ever inflated; the companion flag
     * search picks which.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        if (search) {
            inflater.inflate(R.menu.menu_main_list, menu)
            val item = menu.findItem(R.id.action_search)
            val searchView =
                MenuItemCompat.getActionView(item) as SearchView
            val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
            searchView.setSearchableInfo(
                searchManager.getSearchableInfo(requireActivity().componentName)
            )
            searchView.queryHint = resources.getString(R.string.search)
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // override the onQueryTextSubmit and onQueryTextChange methods
                override fun onQueryTextSubmit(query: String): Boolean {
                    // Returning false leaves the submit to the SearchView's default handling.
                    Log.e("query is", " $query")
                    return false
                }

                // Each change of text, including clearing it, is written to
                // MainActivity.textForFiltering and filtering rerun at once, so the grid narrows
                // per keystroke.
                override fun onQueryTextChange(newText: String): Boolean {
                    Log.e("newtext is", " $newText")
                    MainActivity.textForFiltering = newText
                    MainActivity.performFiltering()
                    return false
                }
            })
        } else {
            inflater.inflate(R.menu.main, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    /**
     * The theme index is read through the passed context, but colors are resolved through
     * mContext; binding must be non-null.
     */
    fun setfabColor(context:Context?) {
        val colorSet = Preferences.getSettingsFromPreferences(context, "COLOR_THEME")
        // Indexes 0 to 20 each map to one primary color; any other value leaves the button's color
        // unchanged.
        when (colorSet) {
            0 -> binding!!.fab.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.colorPrimary))
            1 -> binding!!.fab.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.pinkColorPrimary))
            2 -> binding!!.fab.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.IndigocolorPrimary))
            3 -> binding!!.fab.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.purpleColorPrimary))
            4 -> binding!!.fab.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.deepPurpleColorPrimary))
            5 -> binding!!.fab.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.redColorPrimary))
            6 -> binding!!.fab.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.bluePrimary))
            7 -> binding!!.fab.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.lightBluePrimary))
            8 -> binding!!.fab.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.cyanPrimary))
            9 -> binding!!.fab.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.tealColorPrimary))
            10 -> binding!!.fab.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.greenColorPrimary))
            11 -> binding!!.fab.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.lightGreenColorPrimary))
            12 -> binding!!.fab.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.limeColorPrimary))
            13 -> binding!!.fab.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.yellowColorPrimary))
            14 -> binding!!.fab.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.amberColorPrimary))
            15 -> binding!!.fab.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.orangeColorPrimary))
            16 -> binding!!.fab.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.deepOrangeColorPrimary))
            17 -> binding!!.fab.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.brownColorPrimary))
            18 -> binding!!.fab.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.greyColorPrimary))
            19 -> binding!!.fab.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.blueGreyColorPrimary))
            20 -> binding!!.fab.setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.blackWhiteColorPrimary))
        }
    }

     /**
      * Creates a fresh InterstitAdvertising bound to the current activity, replacing any earlier
      * instance.
      */
     fun prepareinterstitial(){
         interstitAds = InterstitAdvertising(requireActivity(), mContext!!);
    }




    /**
     * Options dialog reached from the trial dialog's negative button: a personalized-ads or
     * consent choice, the subscription screen, or staying on the basic app.
     */
    fun customdialog() {
        val dialog = Dialog(requireActivity(), R.style.UploadDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.consent_dialog_layout)
        dialog.setCancelable(true)
        dialog.show()

        // set the custom dialog components - text and buttons
        val textTitle = dialog.findViewById<TextView>(R.id.textTitle)
        val textDesc = dialog.findViewById<TextView>(R.id.textDesc)
        val showadsbutton = dialog.findViewById<View>(R.id.showadsbutton) as MaterialButton
        val proversionbutton = dialog.findViewById<View>(R.id.proversionbutton) as MaterialButton
        val basicappbutton = dialog.findViewById<View>(R.id.basicappbutton) as MaterialButton
        // For users in Europe whose stored ad id equals ConstantValues.ZEROADID, the ads button is
        // relabeled to ask for personalized ads.
        if (checkConsent.IsUserinEurope()) {
            if (prefs!!.adIdValue.equals(ConstantValues.ZEROADID)) {
                showadsbutton.text = resources.getString(R.string.enable_person_ads)
            }
        }
        // In Europe the ads button opens the system ads privacy settings when the stored id equals
        // ZEROADID, or the activity's consent flow otherwise; outside Europe it only dismisses.
        showadsbutton.setOnClickListener {
            dialog.dismiss()
            if (checkConsent.IsUserinEurope()) {
                if (prefs!!.adIdValue.equals(ConstantValues.ZEROADID)) {
                    startActivity(Intent("com.google.android.gms.settings.ADS_PRIVACY"))
                } else {
                    (activity as MainActivity).loadconsentUserlink()
                }
            }
        }
        // FLAG_ACTIVITY_CLEAR_TOP makes an existing SubscriptionActivityMulti in the task come to
        // the top instead of stacking another copy.
        proversionbutton.setOnClickListener {
            dialog.dismiss()
            val appintent =
                Intent(requireActivity(), SubscriptionActivityMulti::class.java)
            appintent.flags =Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(appintent)
        }
        basicappbutton.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Non-cancelable dialog, so the user must choose options or OK; remainingcoins is formatted
     * into the message text and gates the OK action.
     */
    fun showTrialDialog(remainingcoins:Int) {
        try {
            val builder = AlertDialog.Builder(
                requireActivity()
            )
            builder.setTitle(R.string.free_trial_version)
            val alertMessageTemplate = resources.getString(R.string.free_trial_info)
            val alertMessage = String.format(alertMessageTemplate, remainingcoins)
            builder.setMessage(alertMessage)
                .setIcon(R.drawable.alert_icon).setCancelable(false)
            // The options button opens customdialog before this dialog is dismissed.
            builder.setNegativeButton(
                resources.getString(R.string.trial_options)
            ) { dialog, id ->
                customdialog()
                dialog.dismiss()
            }
            builder.setPositiveButton(
                resources.getString(R.string.button_ok)
            ) { dialog, id ->
                if (remainingcoins > 0) {
                    // With coins left, OK repeats the fab's category check and editor launch; with
                    // none it only dismisses.
                    val categCount =
                        (activity as MainActivity).retrieveDBInstance().categoriesCount
                    Log.e("Number of categories = ", " " + categCount)
                    if (categCount == 0) {
                        Toasty.error(
                            requireActivity(), resources
                                .getString(R.string.category_nocats), Toast.LENGTH_LONG
                        ).show()
                    } else {
                        startActivityForResult(
                            Intent(activity, NewAndEditRecipeActivity::class.java),
                            MainActivity.ADD_RECIPE_ACTIVITY
                        )
                        requireActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold)
                        // Two counter steps run per accepted press: starting at 2, the first
                        // raises it to 3 and the second to 4; the next press finds 4, shows the ad
                        // and sets 1, then the second step raises it to 2.
                        if (prefs!!.getInterstitCount() >= 3) {
                            interstitAds?.showInterstitial()
                            prefs!!.setInterstitCount(1)
                        } else {
                            prefs!!.setInterstitCount(prefs!!.getInterstitCount() + 1)
                        }
                        if (prefs!!.getInterstitCount() > 4) {
                            interstitAds?.showInterstitial()
                            prefs!!.setInterstitCount(1)
                        } else {
                            prefs!!.setInterstitCount(prefs!!.getInterstitCount() + 1)
                        }
                        dialog.dismiss()
                    }
                } else {
                    dialog.dismiss()
                }
            }
            val alertDialog = builder.create()
            alertDialog.show()
        } catch (e: Exception) {
            // Any failure while building or showing the dialog, such as requireActivity throwing
            // once the fragment is detached, is only printed.
            e.printStackTrace()
        }
    }

    /**
     * Static fields outlive any single fragment instance; the arrow views are reassigned each time
     * onCreateView runs.
     */
    companion object {
        const val TAG = "fragment_main"
        var timeDownwardArrow: ImageView? = null
        var timeUpwardArrow: ImageView? = null
        var difficultyDownwardArrow: ImageView? = null
        var difficultyUpwardArrow: ImageView? = null
        var costUpwardArrow: ImageView? = null
        var costDownwardArrow: ImageView? = null
        /**
         * Read by onCreateOptionsMenu to choose between the search menu and the plain main menu.
         */
        var search = true
        var textForFiltering:String? = null
    }
}
