package recipes.recipesbookkochbuch.billing;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * What the billing helpers learn from Google Play, handed to the screen that asked: the product
 * lists and, for each product, its id and formatted price. A Java interface, so implementers may
 * take the lists as List, MutableList or nullable. Screens without use for the product-details list
 * need not implement it.
 */
public interface PriceInfo {

    void theSKUList(List<SkuDetails> skulist);

    default void theProductsList(List<ProductDetails> skulist) {
    }

    void ThePurchaseInfo(String sku, String price);
}
