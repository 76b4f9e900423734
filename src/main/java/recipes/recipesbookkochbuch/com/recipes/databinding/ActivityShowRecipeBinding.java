/*
 * Holds typed references to every view of the recipe display screen: a CoordinatorLayout root with
 * a toolbar, scrollable recipe texts, three attribute rows of icon and text, a like button, edit
 * and delete buttons and an ad container. Callers normally use inflate, which builds the layout
 * and hands its root to bind; bind also works on a root inflated elsewhere. bind looks up each of
 * the 23 child views by ID and builds an instance only if all are present, otherwise it throws.
 * Once built, every field is final and points into the same view tree that getRoot returns.
 */
package recipes.recipesbookkochbuch.com.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import recipes.recipesbookkochbuch.com.recipes.R;
import recipes.recipesbookkochbuch.com.recipes.buttonanimation.LikeButtonView;

/**
 * Instances come only from bind through the private constructor, so every public field is non-null
 * and belongs to the tree under getRoot.
 */
public final class ActivityShowRecipeBinding implements ViewBinding {
  /**
   * The layout's top-level view, reached through getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final Toolbar appBar;

  /**
   * Typed as plain View, so any view class placed at this ID satisfies the lookup in bind.
   */
  @NonNull
  public final View appBarShadow;

  @NonNull
  public final MaterialButton buttondeleterecipe;

  @NonNull
  public final MaterialButton buttoneditrecipe;

  @NonNull
  public final ImageView imageAlam;

  @NonNull
  public final ImageView imageEuro;

  @NonNull
  public final ImageView imageLevel;

  @NonNull
  public final LinearLayout recipeAttributesLyout;

  @NonNull
  public final TextView recipeCostTextView;

  @NonNull
  public final TextView recipeDifficultyTextView;

  @NonNull
  public final ImageView recipeImageView;

  /**
   * The lookup in bind does not check the class, so the element with this ID in the layout must be
   * a LikeButtonView or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final LikeButtonView recipeLikeButtonView;

  @NonNull
  public final TextView recipeTimeTextView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textCategorie;

  @NonNull
  public final TextView textFavorite;

  @NonNull
  public final TextView textIngredients;

  @NonNull
  public final TextView textPreparation;

  @NonNull
  public final TextView textRecipeName;

  @NonNull
  public final TextView textTitleCategorie;

  @NonNull
  public final TextView textTitleIngredients2;

  @NonNull
  public final TextView textTitlePreparation;

  /**
   * Private so the only way to get an instance is bind, which has already checked that every
   * argument was found.
   */
  private ActivityShowRecipeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull Toolbar appBar, @NonNull View appBarShadow,
      @NonNull MaterialButton buttondeleterecipe, @NonNull MaterialButton buttoneditrecipe,
      @NonNull ImageView imageAlam, @NonNull ImageView imageEuro, @NonNull ImageView imageLevel,
      @NonNull LinearLayout recipeAttributesLyout, @NonNull TextView recipeCostTextView,
      @NonNull TextView recipeDifficultyTextView, @NonNull ImageView recipeImageView,
      @NonNull LikeButtonView recipeLikeButtonView, @NonNull TextView recipeTimeTextView,
      @NonNull ScrollView scrollView, @NonNull TextView textCategorie, @NonNull TextView textFavorite,
      @NonNull TextView textIngredients, @NonNull TextView textPreparation,
      @NonNull TextView textRecipeName, @NonNull TextView textTitleCategorie,
      @NonNull TextView textTitleIngredients2, @NonNull TextView textTitlePreparation) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.appBar = appBar;
    this.appBarShadow = appBarShadow;
    this.buttondeleterecipe = buttondeleterecipe;
    this.buttoneditrecipe = buttoneditrecipe;
    this.imageAlam = imageAlam;
    this.imageEuro = imageEuro;
    this.imageLevel = imageLevel;
    this.recipeAttributesLyout = recipeAttributesLyout;
    this.recipeCostTextView = recipeCostTextView;
    this.recipeDifficultyTextView = recipeDifficultyTextView;
    this.recipeImageView = recipeImageView;
    this.recipeLikeButtonView = recipeLikeButtonView;
    this.recipeTimeTextView = recipeTimeTextView;
    this.scrollView = scrollView;
    this.textCategorie = textCategorie;
    this.textFavorite = textFavorite;
    this.textIngredients = textIngredients;
    this.textPreparation = textPreparation;
    this.textRecipeName = textRecipeName;
    this.textTitleCategorie = textTitleCategorie;
    this.textTitleIngredients2 = textTitleIngredients2;
    this.textTitlePreparation = textTitlePreparation;
  }

  /**
   * Returns the same view that was passed to bind, typed as CoordinatorLayout so an activity can
   * pass it straight to setContentView.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to place the returned root.
   */
  @NonNull
  public static ActivityShowRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and bind
    // needs that root; the parent, when given, still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_show_recipe, parent, false);
    // Attaching is done by hand after inflating, so a true attachToParent needs a non-null parent
    // for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step writes its ID into id before searching, so when a lookup returns null, id already
   * holds the ID of the missing view. Lookups run in a fixed order, so if several views are
   * missing only the first in this order is reported.
   */
  @NonNull
  public static ActivityShowRecipeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its ID is reported below.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      // findChildViewById searches below rootView and returns null instead of throwing when no
      // view has the ID, which is what each null check tests.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.app_bar;
      Toolbar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appBarShadow;
      View appBarShadow = ViewBindings.findChildViewById(rootView, id);
      if (appBarShadow == null) {
        break missingId;
      }

      id = R.id.buttondeleterecipe;
      // The result is cast to the declared type without a check, so a view of another class at
      // this ID makes this assignment throw ClassCastException rather than take the missing-view
      // path.
      MaterialButton buttondeleterecipe = ViewBindings.findChildViewById(rootView, id);
      if (buttondeleterecipe == null) {
        break missingId;
      }

      id = R.id.buttoneditrecipe;
      MaterialButton buttoneditrecipe = ViewBindings.findChildViewById(rootView, id);
      if (buttoneditrecipe == null) {
        break missingId;
      }

      id = R.id.imageAlam;
      ImageView imageAlam = ViewBindings.findChildViewById(rootView, id);
      if (imageAlam == null) {
        break missingId;
      }

      id = R.id.imageEuro;
      ImageView imageEuro = ViewBindings.findChildViewById(rootView, id);
      if (imageEuro == null) {
        break missingId;
      }

      id = R.id.imageLevel;
      ImageView imageLevel = ViewBindings.findChildViewById(rootView, id);
      if (imageLevel == null) {
        break missingId;
      }

      id = R.id.recipeAttributesLyout;
      LinearLayout recipeAttributesLyout = ViewBindings.findChildViewById(rootView, id);
      if (recipeAttributesLyout == null) {
        break missingId;
      }

      id = R.id.recipeCostTextView;
      TextView recipeCostTextView = ViewBindings.findChildViewById(rootView, id);
      if (recipeCostTextView == null) {
        break missingId;
      }

      id = R.id.recipeDifficultyTextView;
      TextView recipeDifficultyTextView = ViewBindings.findChildViewById(rootView, id);
      if (recipeDifficultyTextView == null) {
        break missingId;
      }

      id = R.id.recipeImageView;
      ImageView recipeImageView = ViewBindings.findChildViewById(rootView, id);
      if (recipeImageView == null) {
        break missingId;
      }

      id = R.id.recipeLikeButtonView;
      LikeButtonView recipeLikeButtonView = ViewBindings.findChildViewById(rootView, id);
      if (recipeLikeButtonView == null) {
        break missingId;
      }

      id = R.id.recipeTimeTextView;
      TextView recipeTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (recipeTimeTextView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textCategorie;
      TextView textCategorie = ViewBindings.findChildViewById(rootView, id);
      if (textCategorie == null) {
        break missingId;
      }

      id = R.id.textFavorite;
      TextView textFavorite = ViewBindings.findChildViewById(rootView, id);
      if (textFavorite == null) {
        break missingId;
      }

      id = R.id.textIngredients;
      TextView textIngredients = ViewBindings.findChildViewById(rootView, id);
      if (textIngredients == null) {
        break missingId;
      }

      id = R.id.textPreparation;
      TextView textPreparation = ViewBindings.findChildViewById(rootView, id);
      if (textPreparation == null) {
        break missingId;
      }

      id = R.id.textRecipeName;
      TextView textRecipeName = ViewBindings.findChildViewById(rootView, id);
      if (textRecipeName == null) {
        break missingId;
      }

      id = R.id.textTitleCategorie;
      TextView textTitleCategorie = ViewBindings.findChildViewById(rootView, id);
      if (textTitleCategorie == null) {
        break missingId;
      }

      id = R.id.textTitleIngredients2;
      TextView textTitleIngredients2 = ViewBindings.findChildViewById(rootView, id);
      if (textTitleIngredients2 == null) {
        break missingId;
      }

      id = R.id.textTitlePreparation;
      TextView textTitlePreparation = ViewBindings.findChildViewById(rootView, id);
      if (textTitlePreparation == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeeded. The cast requires the layout root to be a
      // CoordinatorLayout; any other root type throws ClassCastException here.
      return new ActivityShowRecipeBinding((CoordinatorLayout) rootView, adViewContainer, appBar,
          appBarShadow, buttondeleterecipe, buttoneditrecipe, imageAlam, imageEuro, imageLevel,
          recipeAttributesLyout, recipeCostTextView, recipeDifficultyTextView, recipeImageView,
          recipeLikeButtonView, recipeTimeTextView, scrollView, textCategorie, textFavorite,
          textIngredients, textPreparation, textRecipeName, textTitleCategorie,
          textTitleIngredients2, textTitlePreparation);
    }
    // getResourceName turns the numeric ID into its package:id/name form; for example, if only the
    // toolbar lookup failed, id still holds R.id.app_bar and the message ends with that resource's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract on bind, so a layout that
    // lacks a view fails at bind time rather than through a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
