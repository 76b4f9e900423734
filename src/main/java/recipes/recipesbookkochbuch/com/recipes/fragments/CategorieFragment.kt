/*
 * Shows the recipe categories stored in the app database as a list, and lets the user open a
 * category's recipes, edit or delete a category, or add a new one. onCreateView builds the
 * preference and consent helpers, prepares an interstitial ad when allowed, shows a one-time info
 * dialog, loads the categories and installs the click listeners. A tap updates static state on
 * MainActivity and stacks MainListFragment on top. A long press opens an edit/delete menu;
 * deletion is refused while the category still holds recipes. onResume and a successful delete
 * both reload the list, so changes made in AddCategorieActivity appear on return.
 */
package recipes.recipesbookkochbuch.com.recipes.fragments

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import es.dmoral.toasty.Toasty

import java.io.File
import java.sql.SQLException

import recipes.recipesbookkochbuch.admobstuff.InterstitAdvertising
import recipes.recipesbookkochbuch.com.recipes.MainActivity
import recipes.recipesbookkochbuch.com.recipes.R
import recipes.recipesbookkochbuch.com.recipes.SettingsApp
import recipes.recipesbookkochbuch.com.recipes.adapter.CategorieAdapter
import recipes.recipesbookkochbuch.com.recipes.categories.AddCategorieActivity
import recipes.recipesbookkochbuch.com.recipes.database.DataBaseHelper
import recipes.recipesbookkochbuch.com.recipes.databinding.FragmentCategorieBinding
import recipes.recipesbookkochbuch.com.recipes.models.Categorie
import recipes.recipesbookkochbuch.com.recipes.utilskotlin.Prefs
import recipes.recipesbookkochbuch.constentstuff.ConsentFunctions

class CategorieFragment : Fragment() {

    /**
     * Set in onAttach; onCreateView dereferences it with !!, so it relies on the fragment being
     * attached before its view is created.
     */
    private var mContext: Context? = null
    private lateinit var binding:FragmentCategorieBinding
    private var v: View? = null
    var lvCategories: ListView? = null
    private var adapter: CategorieAdapter? = null
    /**
     * Snapshot of the categories behind the adapter; ListView positions index into it, so it must
     * always be replaced together with the adapter, as RefreshListview does.
     */
    var mCategorieList: List<Categorie>? = null
    /**
     * Kept in a field because the edit and delete callbacks run later, inside dialogs; each long
     * press overwrites it.
     */
    var itemLongClicked = Categorie()
    /**
     * Order matters for the long-press menu: index 0 is handled as edit and index 1 as delete.
     */
    lateinit var dialog_options:Array<String>
    private var interstitAds: InterstitAdvertising? = null
    private lateinit var prefs: Prefs
    private lateinit var consentFunctionsKotlin: ConsentFunctions

    /**
     * Both onAttach overloads funnel into the same helper, so the context is stored whichever one
     * the platform calls; storing it twice only reassigns the same value.
     */
    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        onAttachToContext(activity)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        @Suppress("DEPRECATION")
        onAttachToContext(context)
    }

    private fun onAttachToContext(context: Context) {
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent; the fragment container attaches the returned root.
        binding = FragmentCategorieBinding.inflate(inflater, null ,false)
        v = binding.getRoot()
        setHasOptionsMenu(true)
        Log.e("Recipies", " Fragment Categories loaded")

        prefs = Prefs(mContext!!)
        consentFunctionsKotlin = ConsentFunctions(mContext!!)

        // The interstitial is only built when the app is not purchased and consent reports ads as
        // serving; otherwise interstitAds stays null and the click handler's safe call shows
        // nothing.
        if(!prefs.isPurchased){
            if(consentFunctionsKotlin.AdsAreServing()){
                prepareinterstitial()
            }
        }

        // The flag defaults to true and is cleared only by the OK button; the dialog is not
        // cancelable, so it reappears on each view creation until OK is pressed.
        val sharedPreferences = requireActivity().getSharedPreferences("localPreferences", Context.MODE_PRIVATE);
        if(sharedPreferences.getBoolean("whatsnewinfo1", true)){
            val builder = AlertDialog.Builder(requireActivity())
            builder.setCancelable(false);
            builder.setTitle(resources.getString(R.string.category_title));
            builder.setMessage(resources.getString(R.string.category_message));
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setPositiveButton(resources.getString(R.string.button_ok),(DialogInterface.OnClickListener { dialog, which ->
                sharedPreferences.edit().putBoolean("whatsnewinfo1", false).apply(); dialog.dismiss()
            }));
            builder.show();
        }

        if (SettingsApp.supportRTL) {
            forceRTLIfSupported()
        }

        // Stores the helper in the companion field that the delete confirmation later reads.
        mDBHelper = (activity as MainActivity).retrieveDBInstance()
        lvCategories = v!!.findViewById<ListView>(R.id.listView)
        mCategorieList = (activity as MainActivity).retrieveDBInstance().listCategorie

        adapter = CategorieAdapter(context, mCategorieList)
        lvCategories!!.adapter = adapter

        itemSelected()
        itemLongSelected()
        // Assigned after the listeners are installed, which is fine because the array is only read
        // when a long press happens.
        dialog_options = resources.getStringArray(R.array.dialog_options);
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Same action as the add-category menu item.
        binding.fab.setOnClickListener {
            val intent = Intent(activity, AddCategorieActivity::class.java)
            intent.putExtra("addCategory", true)
            startActivity(intent)
        }
    }

    /**
     * Changes the layout direction of the whole activity window, not only this fragment.
     */
    private fun forceRTLIfSupported() {
        (activity as MainActivity).window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
    }

    //open Fragment Recipelist with the recipes of selected category
    private fun itemSelected() {
        lvCategories!!.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                Log.e("Recipies", " You have clicked an item")
                // Counts taps toward an interstitial: starting from 1, taps raise it to 2, then 3,
                // and the next tap shows the ad and resets it to 1, so an ad appears on every
                // third tap.
                if(!prefs!!.isPurchased){
                    if(prefs.interstitCount >= 3){
                        interstitAds?.showInterstitial()
                        prefs.interstitCount = 1
                    } else{
                        prefs.interstitCount = prefs.interstitCount + 1
                    }
                }
                val itemClicked = mCategorieList!![position]
                // Static MainActivity state is set before the recipe list fragment is added,
                // together with the checked drawer item and a menu refresh.
                MainActivity.search = true
                MainActivity.CategorieId = itemClicked.id
                MainActivity.navigationView.setCheckedItem(R.id.nav_recipes);
                (activity as MainActivity).invalidateOptionsMenu()

                Log.e("Category Id is", " " + MainActivity.CategorieId)
                val ft = requireActivity().supportFragmentManager.beginTransaction()
                // add rather than replace keeps this fragment underneath; the back-stack entry
                // lets Back return to the categories.
                ft.add(R.id.fragementMain, MainListFragment(), "fragment_main")
                ft.addToBackStack("fragment_main")
                ft.commit()
            }
    }

    //open dialog with editoptions of selected category ( delete,edit)
    private fun itemLongSelected() {
        lvCategories!!.onItemLongClickListener =
            AdapterView.OnItemLongClickListener { parent, view, position, id ->
                itemLongClicked = mCategorieList!![position]
                val dialog = AlertDialog.Builder(
                        requireActivity()
                ).setTitle(resources.getString(R.string.category_chooseaction)).setIcon(R.mipmap.ic_launcher)
                        .setItems(dialog_options) { optionsDialog, which ->
                            when (which) {

                                //Edit Category
                                0 -> {
                                    // The edit screen receives the current icon, title and id as
                                    // extras, flagged with editCategory.
                                    val intent = Intent(activity, AddCategorieActivity::class.java)
                                    intent.putExtra("editCategory", true)
                                    intent.putExtra("categoryImage", itemLongClicked.icon)
                                    intent.putExtra("categoryName", itemLongClicked.title)
                                    intent.putExtra("categoryID", itemLongClicked.id)
                                    startActivity(intent)
                                }

                                //Delete Category
                                1 -> {
                                    val dialog = AlertDialog.Builder(
                                            requireActivity()
                                    )
                                    dialog.setTitle(resources.getString(R.string.category_dialog_title))
                                    dialog.setMessage(resources.getString(R.string.category_dialog_message))
                                    dialog.setPositiveButton(resources.getString(R.string.yes)) { _, _ ->
                                        //check if there are any recipes in this category, if yes then dont delete the category
                                            val cat = mDBHelper!!.getAllRecipesCategorie(itemLongClicked.id)

                                                if (cat.size > 0){
                                                    Toasty.info(
                                                            requireActivity(),
                                                            "Category is not empty",
                                                            Toast.LENGTH_LONG
                                                    ).show()
                                                    optionsDialog.dismiss()
                                                } else {
                                                    // Logs local images only; it has no effect on the
                                                    // deletion.
                                                    if (itemLongClicked.icon.contains("local")) {
                                                        Log.e(
                                                            "Imagefile",
                                                            " " + itemLongClicked.icon
                                                        )
                                                    }

                                                    // Deletes through a freshly opened helper from
                                                    // retrieveDBInstance rather than through mDBHelper.
                                                    retrieveDBInstance().deleteCategory(itemLongClicked.id.toLong())
                                                    // delete local image from storage when not standart icon
                                                    if (!itemLongClicked.icon.contains("standart_cat_icon")) {
                                                        val tempFile = File(itemLongClicked.icon)
                                                        Log.e("Imagefile", " " + tempFile)
                                                        if (tempFile.exists()) {
                                                            tempFile.delete()
                                                        }
                                                    }
                                                    // Reloads the list so the removed row disappears and
                                                    // positions stay aligned with mCategorieList.
                                                    RefreshListview()
                                                    Toasty.success(
                                                            requireActivity(),
                                                            "Category deleted",
                                                            Toast.LENGTH_LONG
                                                    ).show()
                                                    optionsDialog.dismiss()
                                                }

                                        }.setNegativeButton(resources.getString(R.string.no)) { _, _ -> optionsDialog.dismiss()
                                    }
                                    dialog.show()
                                }
                            }
                        }.create()
                dialog.show()
                // Returning true consumes the long press, so the item click listener does not also
                // fire.
                true
            }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears items left by other menus before inflating this fragment's own menu.
        menu.clear()
        inflater.inflate(R.menu.main_categories, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_addcategory -> {
                val intent = Intent(activity, AddCategorieActivity::class.java)
                intent.putExtra("addCategory", true)
                startActivity(intent)
            }
        }
        // The super result is returned even when the add action was handled.
        return super.onOptionsItemSelected(item)
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so categories added or edited in AddCategorieActivity show up
        // after returning.
        RefreshListview()
    }

    /**
     * Requires lvCategories from onCreateView and a MainActivity host; each call creates a new
     * adapter instead of updating the old one.
     */
    fun RefreshListview() {
        mCategorieList = (activity as MainActivity).retrieveDBInstance().listCategorie
        adapter = CategorieAdapter(context, mCategorieList)
        lvCategories!!.adapter = adapter
    }

    //Create, open and return a database instance
    fun retrieveDBInstance(): DataBaseHelper {
        // Creates a new helper on every call; an SQLException while opening is only printed, and
        // the helper is returned either way.
        val dbUtil = DataBaseHelper(activity)
        try {
            dbUtil.openDataBase()
        } catch (sqle: SQLException) {
            sqle.printStackTrace()
        }
        return dbUtil
    }

    fun prepareinterstitial() {
        // Needs both the hosting activity and the stored context, so it must run after attachment.
        interstitAds = InterstitAdvertising(requireActivity(), mContext!!)
    }

    companion object {
        const val TAG = "fragment_category"
        @JvmField
        var mDBHelper: DataBaseHelper? = null
    }
}
