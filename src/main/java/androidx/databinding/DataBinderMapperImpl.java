package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: what the data-binding compiler generates for the app. It joins
 * the app module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new recipes.recipesbookkochbuch.com.recipes.DataBinderMapperImpl());
  }
}
