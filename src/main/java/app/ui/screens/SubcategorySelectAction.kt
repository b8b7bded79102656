/*
 * Handles a pick from a dropdown selector: selectorKind decides which type the picked value is
 * cast to before it is stored in the shared selectedValue state, then expanded is cleared so the
 * menu closes.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.calvatix.shared.models.FoodSubcategory
import com.calvatix.shared.models.HousingSubcategory
import com.calvatix.shared.models.ListingsSubcategory
import com.calvatix.shared.models.PricePeriod
import com.calvatix.shared.models.WorkSubcategory

/** Selección de subcategoría/modalidad: fija el valor y cierra el menú desplegable. */
class SubcategorySelectAction(
    private val selectedValue: MutableState<Any?>,
    private val expanded: MutableState<Boolean>,
    private val selectorKind: Int,
) : (Any?) -> Any {

    /**
     * Kinds 0 to 3 cast to non-null subcategory types, kind 4 to a nullable PricePeriod, and any
     * other kind to String. A value of the wrong type throws before either state changes. Example:
     * kind 4 with null clears the period and closes the menu.
     */
    override fun invoke(p1: Any?): Any {
        when (selectorKind) {
            0 -> {
                selectedValue.value = p1 as WorkSubcategory
                expanded.value = false
            }
            1 -> {
                selectedValue.value = p1 as HousingSubcategory
                expanded.value = false
            }
            2 -> {
                selectedValue.value = p1 as ListingsSubcategory
                expanded.value = false
            }
            3 -> {
                selectedValue.value = p1 as FoodSubcategory
                expanded.value = false
            }
            4 -> {
                selectedValue.value = p1 as PricePeriod?
                expanded.value = false
            }
            else -> {
                selectedValue.value = p1 as String
                expanded.value = false
            }
        }
        // Unit is returned because the function type declares Any as its result.
        return Unit
    }
}
