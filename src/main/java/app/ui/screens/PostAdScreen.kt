/*
 * Builds the create-or-edit listing form in Compose. PostAdScreen keeps every field as local state
 * seeded from its parameters, works out the validation flags and the bar title from that state on
 * each recomposition, and passes the values up through onSubmit only when the top bar's submit
 * button is pressed. The composables below it hold no form data of their own. Each one takes a
 * value and a callback, and the callbacks write back into PostAdScreen's state, which recomposes
 * the tree. Dropdown open flags are owned by PostAdScreen in the same way. ListingFormScreen at
 * the end forwards its initial values to PostAdScreen by position, with no loaded categories.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.outlined.BusinessCenter
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.LocalOffer
import androidx.compose.material.icons.outlined.RamenDining
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.compose.AsyncImage

import com.calvatix.shared.models.Category
import com.calvatix.shared.models.CategoryType
import com.calvatix.shared.models.FoodSubcategory
import com.calvatix.shared.models.HousingSubcategory
import com.calvatix.shared.models.ListingsSubcategory
import com.calvatix.shared.models.PricePeriod
import com.calvatix.shared.models.WorkSubcategory

import com.calvatix.shared.models.City

import app.theme.AppColors
import app.ui.StringResources
import app.ui.components.rememberPlatformImagePicker

/**
 * Owns all form state. With isEditMode true, the category and subcategory pickers are hidden, the
 * photo requirement is dropped and the submit icon becomes a check mark. The initial values are
 * read only on first composition, because remember has no keys. If the caller later passes
 * different values, the fields keep what the user has entered.
 */
@Composable
fun PostAdScreen(
    isEditMode: Boolean = false,
    title: String = "",
    description: String = "",
    price: String = "",
    categoryType: CategoryType?,
    location: String = "",
    workSubcategory: WorkSubcategory? = null,
    housingSubcategory: HousingSubcategory? = null,
    listingsSubcategory: ListingsSubcategory? = null,
    foodSubcategory: FoodSubcategory? = null,
    pricePeriod: PricePeriod? = null,
    isSubmitting: Boolean,
    categories: List<Category>,
    onBackClick: () -> Unit,
    onSubmit: (String, String, Double?, CategoryType, String, WorkSubcategory?, HousingSubcategory?, ListingsSubcategory?, FoodSubcategory?, PricePeriod?, List<ByteArray>) -> Unit,
    modifier: Modifier = Modifier
) {
    // Used by the tap handler on the root column to drop focus from any text field, which also
    // closes the keyboard.
    val focusManager = LocalFocusManager.current

    // Each field is seeded once from its parameter and from then on changes only through the child
    // callbacks below.
    var formTitle by remember { mutableStateOf(title) }
    var formDescription by remember { mutableStateOf(description) }
    var formPrice by remember { mutableStateOf(price) }
    // The passed category is only preselected when editing
    var formCategoryType by remember { mutableStateOf(if (isEditMode) categoryType else null) }
    // The price period is kept whatever category is chosen, and onSubmit receives it unfiltered.
    var formPricePeriod by remember { mutableStateOf(pricePeriod) }
    // Default location is Shanghai if not specified
    var formLocation by remember { mutableStateOf(location.ifEmpty { "shanghai" }) }
    // Images always start empty, even in edit mode, so onSubmit receives only photos picked on
    // this screen, in the order they were picked.
    var formImages by remember { mutableStateOf(emptyList<ByteArray>()) }
    // All four subcategory fields stay alive at once, and switching category does not clear the
    // others. Submit filters them down to the chosen category's field.
    var formWorkSubcategory by remember { mutableStateOf(workSubcategory) }
    var formHousingSubcategory by remember { mutableStateOf(housingSubcategory) }
    var formListingsSubcategory by remember { mutableStateOf(listingsSubcategory) }
    var formFoodSubcategory by remember { mutableStateOf(foodSubcategory) }

    // Dropdown and dialog visibility
    var categoryExpanded by remember { mutableStateOf(false) }
    var periodExpanded by remember { mutableStateOf(false) }
    var locationExpanded by remember { mutableStateOf(false) }
    var subcategoryExpanded by remember { mutableStateOf(false) }
    var showExitDialog by remember { mutableStateOf(false) }
    var showPhotosRequiredDialog by remember { mutableStateOf(false) }
    // Rendered as red text at the end of the list while non-null, and reset to null at the start
    // of every submit click.
    var submitError by remember { mutableStateOf<String?>(null) }

    // This scope is cancelled when PostAdScreen leaves composition, which bounds any work the
    // picker launches in it.
    val scope = rememberCoroutineScope()
    // Results are appended rather than replacing the list. For example, two photos plus one newly
    // picked photo gives three.
    val imagePicker = rememberPlatformImagePicker(scope = scope, onResult = { formImages = formImages + it })

    // A subcategory is required only when creating a listing
    val requiresSubcategory = (formCategoryType == CategoryType.WORK ||
        formCategoryType == CategoryType.HOUSING ||
        formCategoryType == CategoryType.LISTINGS ||
        formCategoryType == CategoryType.FOOD) && !isEditMode
    // With no category the check yields true, so it never blocks on its own. canSubmit still stays
    // false through its formCategoryType != null term.
    val hasSubcategory = when (formCategoryType) {
        CategoryType.WORK -> formWorkSubcategory != null
        CategoryType.HOUSING -> formHousingSubcategory != null
        CategoryType.LISTINGS -> formListingsSubcategory != null
        CategoryType.FOOD -> formFoodSubcategory != null
        null -> true
    }
    // The threshold matches ListingFormCard's warning: 9 characters gives false and 10 gives true.
    val isDescriptionLongEnough = formDescription.length >= 10
    // For example, in create mode with WORK chosen, a title of "Cook" and a 12-character
    // description, this is false until a work subcategory is picked. In edit mode no subcategory
    // is needed. Photos are not part of this flag; they are checked only when the button is
    // clicked.
    val canSubmit = formCategoryType != null && formTitle.isNotBlank() && formDescription.isNotBlank() &&
        isDescriptionLongEnough && (!requiresSubcategory || hasSubcategory)

    // Check if there's unsaved data
    val hasUnsavedChanges = !(formTitle.isBlank() && formDescription.isBlank() && formPrice.isBlank() &&
        formImages.isEmpty())

    // Edit mode always shows one fixed title. Create mode picks a text from the category and its
    // subcategory, recomputed on every change. LISTINGS gets one text whatever its subcategory,
    // and no category falls back to the select-category prompt.
    val screenTitle: String = if (isEditMode) {
        StringResources.getImmediate("edit_listing.title")
    } else {
        when (formCategoryType) {
            // The work, housing, listings and food titles are literal strings rather than
            // StringResources keys, so they don't follow the resource lookup used by the edit and
            // no-category cases.
            CategoryType.WORK -> when (formWorkSubcategory) {
                WorkSubcategory.POSITIONS -> "\u0418\u0449\u0443 \u0441\u043e\u0442\u0440\u0443\u0434\u043d\u0438\u043a\u0430"
                WorkSubcategory.RESUMES -> "\u0418\u0449\u0443 \u0440\u0430\u0431\u043e\u0442\u0443"
                WorkSubcategory.GIGS -> "\u041f\u043e\u0434\u0440\u0430\u0431\u043e\u0442\u043a\u0430"
                null -> "\u0420\u0430\u0431\u043e\u0442\u0430"
            }
            CategoryType.HOUSING -> when (formHousingSubcategory) {
                HousingSubcategory.RENTING -> "\u0421\u0434\u0430\u044e \u0436\u0438\u043b\u044c\u0435"
                HousingSubcategory.LOOKING_FOR -> "\u0421\u043d\u0438\u043c\u0443 \u0436\u0438\u043b\u044c\u0435"
                null -> "\u0416\u0438\u043b\u044c\u0435"
            }
            CategoryType.LISTINGS -> "\u041d\u043e\u0432\u043e\u0435 \u043e\u0431\u044a\u044f\u0432\u043b\u0435\u043d\u0438\u0435"
            CategoryType.FOOD -> when (formFoodSubcategory) {
                FoodSubcategory.RESTAURANTS -> "\u0420\u0435\u0441\u0442\u043e\u0440\u0430\u043d"
                FoodSubcategory.HOMEMADE -> "\u0414\u043e\u043c\u0430\u0448\u043d\u044f\u044f \u0435\u0434\u0430"
                null -> "\u0415\u0434\u0430"
            }
            null -> StringResources.getImmediate("create_listing.select_category")
        }
    }

    // Shown only when back is pressed with unsaved changes. "Yes" hides the dialog and then leaves
    // through onBackClick. "No" and an outside dismiss only hide it, keeping the form intact.
    if (showExitDialog) {
        AlertDialog(
            onDismissRequest = { showExitDialog = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        showExitDialog = false
                        onBackClick()
                    }
                ) {
                    // Confirming here discards the form, because the state lives only in this
                    // composition.
                    Text(StringResources.getImmediate("common.yes"))
                }
            },
            dismissButton = {
                TextButton(onClick = { showExitDialog = false }) {
                    Text(StringResources.getImmediate("common.no"))
                }
            },
            title = {
                Text(StringResources.getImmediate("create_listing.discard_title"))
            },
            text = {
                Text(StringResources.getImmediate("create_listing.discard_message"))
            },
            containerColor = AppColors.cardBackground(),
            titleContentColor = AppColors.textPrimary(),
            textContentColor = AppColors.textSecondary()
        )
    }

    // Raised by a submit click in create mode with no photos. OK only hides it, and onSubmit is
    // not called.
    if (showPhotosRequiredDialog) {
        AlertDialog(
            onDismissRequest = { showPhotosRequiredDialog = false },
            confirmButton = {
                TextButton(onClick = { showPhotosRequiredDialog = false }) {
                    Text("OK")
                }
            },
            text = {
                Text(StringResources.getImmediate("create_listing.photos_required"))
            },
            shape = RoundedCornerShape(14.dp),
            containerColor = AppColors.cardBackground()
        )
    }

    // imePadding sits after background, so the area freed for the keyboard is still painted with
    // the app background, and the list's bottom items stay above the keyboard.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.appBackground())
            .imePadding()
            .pointerInput(Unit) {
                // The key Unit never changes, so this handler is installed once. A tap that no
                // child consumes clears focus.
                detectTapGestures(onTap = { focusManager.clearFocus() })
            }
    ) {
        // Top Bar
        PostAdTopBar(
            title = screenTitle,
            hasUnsavedChanges = hasUnsavedChanges,
            canSubmit = canSubmit,
            isSubmitting = isSubmitting,
            isEditMode = isEditMode,
            onBackClick = {
                if (hasUnsavedChanges) {
                    // Ask before discarding typed text or picked photos.
                    showExitDialog = true
                } else {
                    // Nothing worth keeping, so leave at once.
                    onBackClick()
                }
            },
            onSubmitClick = {
                val type = formCategoryType
                if (!isEditMode && formImages.isEmpty()) {
                    // The photo check runs before the category check, so in create mode this
                    // dialog wins even though the click would otherwise proceed. The button is
                    // enabled only when canSubmit holds, which already requires a category.
                    showPhotosRequiredDialog = true
                } else if (type != null) {
                    // Any earlier error is cleared before each attempt.
                    submitError = null
                    // Only the chosen category's subcategory is sent; the others go as null, and
                    // it may be null itself in edit mode.
                    // Title and description are trimmed, but location is sent as stored. The price
                    // is read as a number ("1 500" and "2,5" too); empty or unreadable text is no price.
                    onSubmit(
                        formTitle.trim(),
                        formDescription.trim(),
                        formPrice.replace(" ", "").replace(',', '.').toDoubleOrNull(),
                        type,
                        formLocation,
                        formWorkSubcategory.takeIf { type == CategoryType.WORK },
                        formHousingSubcategory.takeIf { type == CategoryType.HOUSING },
                        formListingsSubcategory.takeIf { type == CategoryType.LISTINGS },
                        formFoodSubcategory.takeIf { type == CategoryType.FOOD },
                        formPricePeriod,
                        formImages
                    )
                }
            }
        )

        // Items appear in this order: category row, subcategory chips, form card, city, photos,
        // error. The first three are conditional, so item positions shift as the user fills in the
        // form.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // 1. Select Category
            if (!isEditMode) {
                // Only offered when creating, so a listing's category cannot be changed in edit
                // mode.
                item {
                    CategorySelector(
                        selectedType = formCategoryType,
                        categories = categories,
                        expanded = categoryExpanded,
                        onExpandedChange = { categoryExpanded = it },
                        onCategorySelected = { formCategoryType = it }
                    )
                }
            }

            // 2. Subcategory Selector
            if (requiresSubcategory) {
                // requiresSubcategory already implies a non-null category. The let only unwraps it
                // to a non-null value for the selector.
                formCategoryType?.let { type ->
                    item {
                        // All four current subcategories are passed in, but only the one matching
                        // type is shown and changed.
                        SubcategorySelector(
                            type = type,
                            workSubcategory = formWorkSubcategory,
                            housingSubcategory = formHousingSubcategory,
                            listingsSubcategory = formListingsSubcategory,
                            foodSubcategory = formFoodSubcategory,
                            expanded = subcategoryExpanded,
                            onExpandedChange = { subcategoryExpanded = it },
                            onWorkSelected = { formWorkSubcategory = it },
                            onHousingSelected = { formHousingSubcategory = it },
                            onListingsSelected = { formListingsSubcategory = it },
                            onFoodSelected = { formFoodSubcategory = it }
                        )
                    }
                }
            }

            // 3. Listing Form Card
            formCategoryType?.let { type ->
                item {
                    // The title, description and price fields only appear once a category exists,
                    // since the card needs a non-null type for its layout.
                    ListingFormCard(
                        title = formTitle,
                        onTitleChange = { formTitle = it },
                        description = formDescription,
                        onDescriptionChange = { formDescription = it },
                        categoryType = type,
                        workSubcategory = formWorkSubcategory,
                        housingSubcategory = formHousingSubcategory,
                        listingsSubcategory = formListingsSubcategory,
                        foodSubcategory = formFoodSubcategory,
                        price = formPrice,
                        onPriceChange = { formPrice = it },
                        pricePeriod = formPricePeriod,
                        periodExpanded = periodExpanded,
                        onPeriodExpandedChange = { periodExpanded = it },
                        onPricePeriodChange = { formPricePeriod = it }
                    )
                }
            }

            // 4. Location Card
            item {
                // Always shown. The selected string is stored exactly as the dropdown reports it,
                // and onSubmit receives it untrimmed.
                LocationCard(
                    selectedLocation = formLocation,
                    expanded = locationExpanded,
                    onExpandedChange = { locationExpanded = it },
                    onLocationSelected = { formLocation = it }
                )
            }

            // 5. Photos Section
            item {
                // Removal is by position. With photos [a, b, c], closing index 1 leaves [a, c],
                // and the later photos shift down one index.
                PhotoSection(
                    photos = formImages,
                    onAddClick = { imagePicker.launch() },
                    onRemovePhoto = { index ->
                        formImages = formImages.filterIndexed { i, _ -> i != index }
                    }
                )
            }

            // Placed last in the list, so the user may have to scroll down to see it.
            submitError?.let { error ->
                item {
                    Text(
                        text = error,
                        color = Color.Red,
                        fontSize = 13.sp
                    )
                }
            }
        }
    }
}

/**
 * A stateless bar: the back and submit clicks go straight to the callbacks, and the caller decides
 * whether to confirm, validate or show dialogs.
 */
@Composable
fun PostAdTopBar(
    title: String,
    hasUnsavedChanges: Boolean,
    canSubmit: Boolean,
    isSubmitting: Boolean,
    isEditMode: Boolean,
    onBackClick: () -> Unit,
    onSubmitClick: () -> Unit
) {
    // The 1dp shadow separates the bar from the list scrolling beneath it.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = AppColors.appBackground(),
        shadowElevation = 1.dp
    ) {
        // statusBarsPadding keeps the buttons below the system status bar, while the Surface
        // colour still fills behind it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(horizontal = 4.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onBackClick) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                    tint = AppColors.textPrimary()
                )
            }
            // weight(1f) gives the title all width left between the two buttons, and maxLines = 1
            // keeps long category titles on one line.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = AppColors.textPrimary(),
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1
            )
            // While a submit is running, the spinner takes the button's place, so a second submit
            // cannot be clicked until isSubmitting turns false.
            if (isSubmitting) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(12.dp)
                        .size(24.dp),
                    strokeWidth = 2.dp
                )
            } else {
                // Enabled by canSubmit alone. A create-mode form without photos can still be
                // clicked, and the screen then shows the photos dialog.
                IconButton(onClick = onSubmitClick, enabled = canSubmit) {
                    Icon(
                        imageVector = if (isEditMode) Icons.Filled.Done else Icons.AutoMirrored.Filled.Send,
                        contentDescription = null
                    )
                }
            }
        }
    }
}

/**
 * Draws one chip per CategoryType entry, in enum order. Loaded categories only change a chip's
 * colour and name; the icon is always built in.
 */
@Composable
fun CategorySelector(
    selectedType: CategoryType?,
    categories: List<Category>,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    onCategorySelected: (CategoryType) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(AppColors.cardBackground())
            .padding(8.dp),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        CategoryType.entries.forEach { type ->
            val isSelected = type == selectedType
            // Matched by id. With an empty list, as ListingFormScreen passes, every chip gets null
            // here and uses the built-in colour and name.
            val category = categories.firstOrNull { it.id == type.id }
            // Fall back to built-in colors, icons and names when the category isn't loaded
            val accentColor = category?.color
                ?.let { hex -> runCatching { Color(android.graphics.Color.parseColor(hex)) }.getOrNull() }
                ?: when (type) {
                    // Reached when the category is missing, has no colour, or its colour text
                    // fails parseColor. For example, "#12" throws, runCatching turns that into
                    // null, and the built-in colour is used.
                    CategoryType.WORK -> AppColors.workColor
                    CategoryType.HOUSING -> AppColors.housingColor
                    CategoryType.LISTINGS -> AppColors.listingsColor
                    CategoryType.FOOD -> AppColors.foodColor
                }
            // weight(1f) splits the row into equal-width chips. clip comes before clickable so the
            // press area is rounded, and indication = null removes the ripple, leaving the tint
            // and border as the only selection cue.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(12.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onCategorySelected(type) }
                    .background(if (isSelected) accentColor.copy(alpha = 0.12f) else Color.Transparent)
                    .then(
                        if (isSelected) {
                            // The border is drawn at 0.35 alpha, stronger than the 0.12 background
                            // tint, so the selected chip has a visible edge.
                            Modifier.border(1.dp, accentColor.copy(alpha = 0.35f), RoundedCornerShape(12.dp))
                        } else {
                            Modifier
                        }
                    )
                    .padding(vertical = 10.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Icons are fixed per type and never come from the loaded category.
                val icon: ImageVector = when (type) {
                    CategoryType.WORK -> Icons.Outlined.BusinessCenter
                    CategoryType.HOUSING -> Icons.Outlined.Home
                    CategoryType.LISTINGS -> Icons.Outlined.LocalOffer
                    CategoryType.FOOD -> Icons.Outlined.RamenDining
                }
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = accentColor
                )
                // Prefers the loaded category's name, else the resource key for the type.
                val displayName = category?.displayName ?: when (type) {
                    CategoryType.WORK -> StringResources.getImmediate("category.work")
                    CategoryType.HOUSING -> StringResources.getImmediate("category.housing")
                    CategoryType.LISTINGS -> StringResources.getImmediate("category.listings")
                    CategoryType.FOOD -> StringResources.getImmediate("category.food")
                }
                // The selected chip's label is bold in the primary colour; the others are medium
                // weight in the secondary colour.
                Text(
                    text = displayName,
                    color = if (isSelected) AppColors.textPrimary() else AppColors.textSecondary(),
                    fontSize = 11.sp,
                    fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Shows the header and chips for the given type only; changes go through the matching
 * onXxxSelected callback.
 */
@Composable
fun SubcategorySelector(
    type: CategoryType,
    workSubcategory: WorkSubcategory?,
    housingSubcategory: HousingSubcategory?,
    listingsSubcategory: ListingsSubcategory?,
    foodSubcategory: FoodSubcategory?,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    onWorkSelected: (WorkSubcategory) -> Unit,
    onHousingSelected: (HousingSubcategory) -> Unit,
    onListingsSelected: (ListingsSubcategory) -> Unit,
    onFoodSelected: (FoodSubcategory) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Exhaustive over CategoryType, so adding an entry to the enum makes this stop compiling
        // until a branch is added.
        when (type) {
            CategoryType.WORK -> {
                // One header text in the secondary colour while nothing is chosen, another in the
                // primary colour once a subcategory is set. The same pattern repeats in each
                // branch.
                Text(
                    text = if (workSubcategory == null) {
                        "\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0442\u0438\u043f \u043e\u0431\u044a\u044f\u0432\u043b\u0435\u043d\u0438\u044f"
                    } else {
                        "\u0422\u0438\u043f \u043e\u0431\u044a\u044f\u0432\u043b\u0435\u043d\u0438\u044f"
                    },
                    modifier = Modifier.padding(horizontal = 4.dp),
                    color = if (workSubcategory == null) AppColors.textSecondary() else AppColors.textPrimary(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 0.5.sp
                )
                // The chip control reports the tapped subcategory to onWorkSelected, which sets
                // PostAdScreen's work field and re-renders the header.
                WorkSubcategorySegmentControl(selected = workSubcategory, onSelected = onWorkSelected)
            }
            CategoryType.HOUSING -> {
                Text(
                    text = if (housingSubcategory == null) {
                        "\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0442\u0438\u043f \u043e\u0431\u044a\u044f\u0432\u043b\u0435\u043d\u0438\u044f"
                    } else {
                        "\u0422\u0438\u043f \u043e\u0431\u044a\u044f\u0432\u043b\u0435\u043d\u0438\u044f"
                    },
                    modifier = Modifier.padding(horizontal = 4.dp),
                    color = if (housingSubcategory == null) AppColors.textSecondary() else AppColors.textPrimary(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 0.5.sp
                )
                // Same flow for housing, writing PostAdScreen's housing field.
                HousingSubcategorySegmentControl(selected = housingSubcategory, onSelected = onHousingSelected)
            }
            CategoryType.LISTINGS -> {
                Text(
                    text = if (listingsSubcategory == null) {
                        "\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0442\u0438\u043f \u043e\u0431\u044a\u044f\u0432\u043b\u0435\u043d\u0438\u044f"
                    } else {
                        "\u0422\u0438\u043f \u043e\u0431\u044a\u044f\u0432\u043b\u0435\u043d\u0438\u044f"
                    },
                    modifier = Modifier.padding(horizontal = 4.dp),
                    color = if (listingsSubcategory == null) AppColors.textSecondary() else AppColors.textPrimary(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 0.5.sp
                )
                // Same flow for listings, writing PostAdScreen's listings field.
                ListingsSubcategorySegmentControl(selected = listingsSubcategory, onSelected = onListingsSelected)
            }
            CategoryType.FOOD -> {
                // Food uses its own, different header pair from the other three categories.
                Text(
                    text = if (foodSubcategory == null) {
                        "\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0442\u0438\u043f"
                    } else {
                        "\u0422\u0438\u043f"
                    },
                    modifier = Modifier.padding(horizontal = 4.dp),
                    color = if (foodSubcategory == null) AppColors.textSecondary() else AppColors.textPrimary(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 0.5.sp
                )
                // Same flow for food, writing PostAdScreen's food field.
                FoodSubcategorySegmentControl(selected = foodSubcategory, onSelected = onFoodSelected)
            }
        }
    }
}

@Composable
fun WorkSubcategorySegmentControl(
    selected: WorkSubcategory?,
    onSelected: (WorkSubcategory) -> Unit
) {
    // The chips appear in list order: GIGS, POSITIONS, RESUMES. Their labels are the same literals
    // PostAdScreen uses as the screen title for these subcategories, so changing one wording means
    // changing both.
    val options = listOf(
        Pair(WorkSubcategory.GIGS, "\u041f\u043e\u0434\u0440\u0430\u0431\u043e\u0442\u043a\u0430"),
        Pair(WorkSubcategory.POSITIONS, "\u0418\u0449\u0443 \u0441\u043e\u0442\u0440\u0443\u0434\u043d\u0438\u043a\u0430"),
        Pair(WorkSubcategory.RESUMES, "\u0418\u0449\u0443 \u0440\u0430\u0431\u043e\u0442\u0443")
    )
    // Chips of WorkSubcategorySegmentContent with the WorkSubcategoryLabel text (SegmentLabel).
    WorkSubcategorySegmentContent(options, selected, onSelected)
}

@Composable
fun HousingSubcategorySegmentControl(
    selected: HousingSubcategory?,
    onSelected: (HousingSubcategory) -> Unit
) {
    // These two labels are not the same strings as the housing screen titles, so edits here don't
    // carry over to the title.
    val options = listOf(
        Pair(HousingSubcategory.RENTING, "\u0421\u0434\u0430\u044e \u0436\u0438\u043b\u044c\u0451"),
        Pair(HousingSubcategory.LOOKING_FOR, "\u0418\u0449\u0443 \u0436\u0438\u043b\u044c\u0451")
    )
    HousingSubcategorySegmentContent(options, selected, onSelected)
}

@Composable
fun ListingsSubcategorySegmentControl(
    selected: ListingsSubcategory?,
    onSelected: (ListingsSubcategory) -> Unit
) {
    // The labels are looked up from StringResources on each composition, unlike the literal work
    // and housing labels.
    val options = listOf(
        Pair(ListingsSubcategory.SELLING, StringResources.getImmediate("category.listings.selling")),
        Pair(ListingsSubcategory.BUYING, StringResources.getImmediate("category.listings.buying")),
        Pair(ListingsSubcategory.SERVICES, StringResources.getImmediate("category.listings.services"))
    )
    ListingsSubcategorySegmentControl(options, selected, onSelected)
}

@Composable
fun FoodSubcategorySegmentControl(
    selected: FoodSubcategory?,
    onSelected: (FoodSubcategory) -> Unit
) {
    // Same lookup for the two food options, in this chip order.
    val options = listOf(
        Pair(FoodSubcategory.RESTAURANTS, StringResources.getImmediate("category.food.restaurants")),
        Pair(FoodSubcategory.HOMEMADE, StringResources.getImmediate("category.food.homemade"))
    )
    FoodSubcategorySegmentControlContent(options, selected, onSelected)
}

/**
 * Computes the short-description flag and wraps the card content in a rounded card Surface.
 * Choosing a period reports it and then closes the period menu.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ListingFormCard(
    title: String,
    onTitleChange: (String) -> Unit,
    description: String,
    onDescriptionChange: (String) -> Unit,
    categoryType: CategoryType,
    workSubcategory: WorkSubcategory?,
    housingSubcategory: HousingSubcategory?,
    listingsSubcategory: ListingsSubcategory?,
    foodSubcategory: FoodSubcategory?,
    price: String,
    onPriceChange: (String) -> Unit,
    pricePeriod: PricePeriod?,
    periodExpanded: Boolean,
    onPeriodExpandedChange: (Boolean) -> Unit,
    onPricePeriodChange: (PricePeriod) -> Unit
) {
    // Raw character count. An empty field gives no warning, 5 characters warns, and 10 stops
    // warning, in step with PostAdScreen's submit rule.
    val descriptionLength = description.length
    // Descriptions need at least 10 characters
    val isDescriptionTooShort = descriptionLength > 0 && descriptionLength < 10
    // The card body (borderless title, description with placeholder and counter, ¥ price and
    // the period chip with its menu) is ListingFormCardContent.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        color = AppColors.cardBackground()
    ) {
        // Arguments are passed by position, so their order must match ListingFormCardContent's
        // parameters. Title and description are both String with same-typed callbacks, so a swap
        // would still compile. The final lambda reports the period first and then collapses the
        // menu.
        ListingFormCardContent(
            workSubcategory, title, onTitleChange, description, onDescriptionChange, categoryType,
            housingSubcategory, listingsSubcategory, foodSubcategory, isDescriptionTooShort, descriptionLength,
            price, onPriceChange, onPeriodExpandedChange, periodExpanded, pricePeriod,
            { period -> onPricePeriodChange(period); onPeriodExpandedChange(false) }
        )
    }
}

/**
 * Shows the city label and a dropdown whose open flag is hoisted to PostAdScreen. Picking a city
 * reports it and closes the menu.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LocationCard(
    selectedLocation: String,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    onLocationSelected: (String) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Section header above the city dropdown.
        Text(
            text = StringResources.getImmediate("create_listing.location_label"),
            modifier = Modifier.padding(horizontal = 4.dp),
            color = AppColors.textPrimary(),
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.5.sp
        )
        // The box reports open and close requests through onExpandedChange, and PostAdScreen
        // stores them in locationExpanded.
        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = onExpandedChange,
            modifier = Modifier.fillMaxWidth()
        ) {
            // Header and city menu: LocationDropdown (LocationCardHeader, LocationDropdownContent).
            with(LocationDropdown(expanded, onExpandedChange, selectedLocation, { city ->
                onLocationSelected(city)
                // Collapsing after reporting the city closes the menu with the new value already
                // in state.
                onExpandedChange(false)
            })) { invoke() }
        }
    }
}

/**
 * Renders the picked photos plus a trailing add tile. It only reports add and remove by index; the
 * photo list is owned by the caller.
 */
@Composable
fun PhotoSection(
    photos: List<ByteArray>,
    onAddClick: () -> Unit,
    onRemovePhoto: (Int) -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        color = AppColors.cardBackground()
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = StringResources.getImmediate("create_listing.photos_label"),
                color = AppColors.textPrimary(),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
            // Scrolls horizontally once the tiles exceed the card width. The add tile is always
            // the last item.
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Items have no keys, so each tile is identified by its position. The index
                // captured here is the one sent to onRemovePhoto.
                itemsIndexed(photos) { index, photo ->
                    Box(
                        modifier = Modifier
                            .size(80.dp)
                            .clip(RoundedCornerShape(10.dp))
                    ) {
                        // The raw bytes are given to Coil as the model, and Crop fills the 80dp
                        // square, trimming the image's longer side.
                        AsyncImage(
                            model = photo,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                        // A 24dp close button pinned to the tile's top-right corner, drawn over
                        // the image.
                        IconButton(
                            onClick = { onRemovePhoto(index) },
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .size(24.dp)
                        ) {
                            Icon(
                                imageVector = Icons.Filled.Close,
                                contentDescription = null,
                                tint = Color.White
                            )
                        }
                    }
                }
                // In PostAdScreen, tapping this tile launches the platform image picker, whose
                // results are appended to the list.
                item {
                    Box(
                        modifier = Modifier
                            .size(80.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(AppColors.appBackground())
                            .clickable(onClick = onAddClick),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Add,
                            contentDescription = null,
                            tint = AppColors.textSecondary()
                        )
                    }
                }
            }
        }
    }
}

/**
 * Text of one subcategory chip (WorkSubcategoryLabel / HousingSubcategoryLabel / SegmentLabel /
 * SubcategoryLabelLambda): 13sp, centred, white on the selected brand fill, else secondary.
 */
@Composable
fun SegmentLabel(selected: Boolean, label: String) {
    Text(
        text = label,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        color = if (selected) Color.White else AppColors.textSecondary(),
        fontSize = 13.sp,
        fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
        textAlign = TextAlign.Center
    )
}

/**
 * The post-ad form as the containers call it: create mode from PostAdScreenContainer, edit mode
 * (isEditMode = true, initial values of the listing) from EditListingScreenContainer. The
 * category row uses its built-in names, colours and icons, and the city menu lists City.all.
 */
@Composable
fun ListingFormScreen(
    isEditMode: Boolean = false,
    initialTitle: String = "",
    initialDescription: String = "",
    initialPrice: String = "",
    initialCategory: CategoryType? = null,
    initialLocation: String = "",
    initialWorkSubcategory: WorkSubcategory? = null,
    initialHousingSubcategory: HousingSubcategory? = null,
    initialListingsSubcategory: ListingsSubcategory? = null,
    initialFoodSubcategory: FoodSubcategory? = null,
    initialPricePeriod: PricePeriod? = null,
    isSubmitting: Boolean,
    availableCities: List<City>,
    onBack: () -> Unit,
    onSubmit: (String, String, Double?, CategoryType, String, WorkSubcategory?, HousingSubcategory?, ListingsSubcategory?, FoodSubcategory?, PricePeriod?, List<ByteArray>) -> Unit,
    modifier: Modifier = Modifier
) {
    // Forwards by position in PostAdScreen's parameter order, with onBack becoming onBackClick.
    // Title, description, price and location are all String, so a reorder would compile unnoticed.
    // The empty categories list makes CategorySelector use only its built-in names and colours.
    PostAdScreen(
        isEditMode, initialTitle, initialDescription, initialPrice, initialCategory, initialLocation,
        initialWorkSubcategory, initialHousingSubcategory, initialListingsSubcategory, initialFoodSubcategory,
        initialPricePeriod, isSubmitting, emptyList(), onBack, onSubmit, modifier
    )
}
