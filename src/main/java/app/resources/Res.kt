/*
 * Exposes the logo as Res.drawable.logo. Res.drawable is an empty object that only serves as the
 * receiver for such extension properties.
 */
package app.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Accessors of the app's compose resources (src/main/assets/composeResources/app.resources), in
 * the shape the compose resources plugin generates them.
 */
object Res {
    object drawable
}

/**
 * The DrawableResource is built on first access and then reused.
 */
@OptIn(InternalResourceApi::class)
val Res.drawable.logo: DrawableResource by lazy {
    DrawableResource(
        "drawable:logo",
        setOf(ResourceItem(setOf(), "composeResources/app.resources/drawable/logo.png", -1, -1))
    )
}
