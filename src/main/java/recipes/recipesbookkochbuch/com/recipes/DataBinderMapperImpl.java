/*
 * Maps a layout id, together with the tag on its inflated root, to the generated binding class,
 * and maps a tag back to a layout id. Only one layout is known. Any other layout id or tag gets
 * null or 0. The mapper has no dependencies and no BR names.
 */
package recipes.recipesbookkochbuch.com.recipes;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import recipes.recipesbookkochbuch.com.recipes.databinding.AddCategorieActivityLayoutNeuBindingImpl;

/**
 * The app module's data-binding mapper, as the data-binding compiler generates it: the one
 * data-binding layout is add_categorie_activity_layout_neu, whose root carries the tag
 * "layout/add_categorie_activity_layout_neu_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final String TAG_ADDCATEGORIEACTIVITYLAYOUTNEU = "layout/add_categorie_activity_layout_neu_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.add_categorie_activity_layout_neu) {
      final Object tag = view.getTag();
      // Without a tag no binding can be chosen, so inflation stops with an exception.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the exact generated tag is accepted; any other tag on this layout throws below.
      if (TAG_ADDCATEGORIEACTIVITYLAYOUTNEU.equals(tag)) {
        return new AddCategorieActivityLayoutNeuBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for add_categorie_activity_layout_neu is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root inflation gets no binding here; this always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (TAG_ADDCATEGORIEACTIVITYLAYOUTNEU.equals(tag)) {
      return R.layout.add_categorie_activity_layout_neu;
    }
    // 0 means the tag is not one of this mapper's layouts.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // An empty list: this mapper depends on no other mapper.
    return new ArrayList<DataBinderMapper>(0);
  }
}
