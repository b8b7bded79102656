/*
 * Shares one static EnvironmentHolder and one static composition local, whose default value comes
 * from an a_2 made with 26.
 */
package app.resources.compose;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import io.ktor.client.request.forms.a_2;

public abstract class LocalResourceEnvironment
{
    public static final EnvironmentHolder holder = new EnvironmentHolder();
    public static final ProvidableCompositionLocal local = CompositionLocalKt.staticCompositionLocalOf(new a_2(26));
}
