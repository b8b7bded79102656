/*
 * Validates the post-ad form and submits it when invoked as a plain no-argument callback, such as
 * a button's onClick. Every field is read from the MutableState holders passed in, and only
 * showEmptyDialog and errorMessage are written back. The checks run in a fixed order: first the
 * empty-listings gate, then the title, then the description. Only when all of them pass is
 * onSubmit called with the parsed price and the current selections.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.calvatix.shared.models.CategoryType
import com.calvatix.shared.models.FoodSubcategory
import com.calvatix.shared.models.HousingSubcategory
import com.calvatix.shared.models.Listing
import com.calvatix.shared.models.ListingsSubcategory
import com.calvatix.shared.models.PricePeriod
import com.calvatix.shared.models.WorkSubcategory
import parsing.PriceParser
import validation.FieldValidator

/**
 * Implementing () -> Unit lets an instance be passed wherever a no-argument callback is expected.
 * The state holders are shared with whoever created them, so the values always reflect the form at
 * the moment of the call.
 */
class PostAdSubmitAction(
    val allowEmpty: Boolean,
    val onSubmit: (
        String,
        String,
        Double?,
        PricePeriod?,
        CategoryType,
        String,
        List<Listing>,
        WorkSubcategory?,
        HousingSubcategory?,
        ListingsSubcategory?,
        FoodSubcategory?
    ) -> Unit,
    val listings: MutableState<List<Listing>>,
    val showEmptyDialog: MutableState<Boolean>,
    val titleState: MutableState<String>,
    val descriptionState: MutableState<String>,
    val errorMessage: MutableState<String?>,
    val priceState: MutableState<String>,
    val pricePeriodState: MutableState<PricePeriod?>,
    val categoryState: MutableState<CategoryType?>,
    val locationState: MutableState<String>,
    val workSubcategoryState: MutableState<WorkSubcategory?>,
    val housingSubcategoryState: MutableState<HousingSubcategory?>,
    val listingsSubcategoryState: MutableState<ListingsSubcategory?>,
    val foodSubcategoryState: MutableState<FoodSubcategory?>
) : () -> Unit {
    override fun invoke() {
        // With no listings and allowEmpty false, the dialog is raised and no field is validated,
        // so any earlier errorMessage is left as it was.
        if (listings.value.isEmpty() && !allowEmpty) {
            showEmptyDialog.value = true
        } else {
            // Both fields are validated up front, but the when reports only the first failure: an
            // invalid title hides the description's message until the title passes.
            val titleValidation = FieldValidator.validate(titleState.value)
            val descValidation = FieldValidator.validate(descriptionState.value)
            
            when {
                !titleValidation.isValid -> {
                    // The field label is a hard-coded literal here, not taken from
                    // StringResources.
                    errorMessage.value = "Заголовок: ${titleValidation.message}"
                }
                !descValidation.isValid -> {
                    errorMessage.value = "Описание: ${descValidation.message}"
                }
                else -> {
                    // Clearing the error first removes any message left by an earlier failed
                    // attempt.
                    errorMessage.value = null
                    // Precondition: categoryState must hold a value, because !! throws before
                    // onSubmit runs if it is null. The price text goes through PriceParser.parse
                    // and may arrive as null, and the period and subcategories are passed as they
                    // are, nulls included.
                    onSubmit.invoke(
                        titleState.value,
                        descriptionState.value,
                        PriceParser.parse(priceState.value),
                        pricePeriodState.value,
                        categoryState.value!!,
                        locationState.value,
                        listings.value,
                        workSubcategoryState.value,
                        housingSubcategoryState.value,
                        listingsSubcategoryState.value,
                        foodSubcategoryState.value
                    )
                }
            }
        }
    }
}
