package recipes.recipesbookkochbuch.billing

/** The single-subscription helper under the name PremiumActivityAlt uses. */
typealias BillingHelperSubscription = BillingHelperSubscriptionSubsPref
