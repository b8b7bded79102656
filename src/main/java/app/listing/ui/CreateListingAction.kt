/*
 * Adapts the listing form's eleven submit values to a single callback that launches a
 * CreateListingCoroutine in the given scope and returns at once, without waiting for it. The two
 * kinds use two different constructor overloads. Kind 0 passes the payload as a state to that
 * coroutine. Any other kind passes it as the listing id. Both kinds hand over the same form, image
 * and submit states, so the coroutine, not this class, updates the UI.
 */
package app.listing.ui

import androidx.compose.runtime.MutableState
import app.viewmodel.AppViewModel
import com.calvatix.shared.models.CategoryType
import com.calvatix.shared.models.FoodSubcategory
import com.calvatix.shared.models.HousingSubcategory
import com.calvatix.shared.models.ListingsSubcategory
import com.calvatix.shared.models.PricePeriod
import com.calvatix.shared.models.WorkSubcategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CreateListingAction(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val repository: AppViewModel,
    private val formState: MutableState<*>,
    private val imageState: MutableState<*>,
    private val submitState: MutableState<*>,
    // A MutableState for kind 0, the listing id for the other kind
    private val payload: Any? = null
) : kotlin.jvm.functions.Function11<
    String, String, Double?, PricePeriod?,
    CategoryType, String, List<String>,
    WorkSubcategory?, HousingSubcategory?,
    ListingsSubcategory?, FoodSubcategory?,
    Unit> {

    override fun invoke(
        title: String,
        description: String,
        price: Double?,
        pricePeriod: PricePeriod?,
        category: CategoryType,
        location: String,
        images: List<String>,
        workSubcategory: WorkSubcategory?,
        housingSubcategory: HousingSubcategory?,
        listingsSubcategory: ListingsSubcategory?,
        foodSubcategory: FoodSubcategory?
    ) {
        when (kind) {
            // The overloads differ in argument order: here the repository comes second and the
            // payload last, while the other branch puts the listing id second and moves the
            // repository after the subcategories. Swapping them would pick the wrong constructor
            // or fail to compile.
            0 -> scope.launch(block = CreateListingCoroutine(
                images, repository,
                title, description, price, pricePeriod,
                location, category,
                workSubcategory, housingSubcategory,
                listingsSubcategory, foodSubcategory,
                formState, imageState, submitState, payload as MutableState<*>?
            ))
            else -> scope.launch(block = CreateListingCoroutine(
                images, payload as String?,
                title, description, price, pricePeriod,
                location, category,
                workSubcategory, housingSubcategory,
                listingsSubcategory, foodSubcategory,
                repository, formState, imageState, submitState
            ))
        }
    }
}
