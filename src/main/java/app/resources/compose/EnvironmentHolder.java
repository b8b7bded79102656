/*
 * Holds one LazyValue built by LazyHelper.create from an a_2 made with 27.
 */
package app.resources.compose;

import io.ktor.client.request.forms.a_2;

import app.util.lazy.LazyHelper;
import app.util.lazy.LazyValue;

public final class EnvironmentHolder
{
    public final LazyValue value = LazyHelper.create(new a_2(27));
}
