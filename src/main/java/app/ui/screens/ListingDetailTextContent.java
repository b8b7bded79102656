/*
 * Renders one line of text chosen by kind. Kind 0 shows a price period as a prefixed, translated
 * label. Any other kind shows a City's name. Both share the same skip check and tracing wrapper
 * and draw in the theme's primary text color.
 */
package app.ui.screens;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.fragment.app.UnmatchedCaseException;

import com.calvatix.shared.models.City;
import com.calvatix.shared.models.PricePeriod;

import app.theme.AppColors;
import app.ui.StringResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListingDetailTextContent implements Function2 {

    /**
     * 0 expects value to be a PricePeriod; any other number expects a City.
     */
    public final int kind;

    /**
     * Cast in invoke according to kind; a value of the wrong type throws ClassCastException there.
     */
    public final Object value;

    public ListingDetailTextContent(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
        case 0: {
            Composer composer;
            composer = (Composer) arg1;
            int changed = ((Number) arg2).intValue();
            // When the low two bits of changed equal 2 and skipping is allowed, nothing is redrawn
            // and Unit is returned.
            if ((changed & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1584025558, changed, -1, "com.calvatix.app.ui.screens.ListingFormCard.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PostAdScreen.kt:1139)");
                }
                String text;
                String label;

                // A null PricePeriod throws NullPointerException at this switch, before any branch
                // runs.
                switch ((PricePeriod) value) {
                    case HOUR: {
                        // Looks up the translation for the period. A missing entry shows the key
                        // itself, so MONTH with no entry renders as "price.period.month" after the
                        // prefix.
                        label = (String) StringResources.translations.get("price.period.hour");
                        text = label != null ? label : "price.period.hour";
                    }
                    break;
                    case DAY: {
                        label = (String) StringResources.translations.get("price.period.day");
                        text = label != null ? label : "price.period.day";
                    }
                    break;
                    case WEEK: {
                        label = (String) StringResources.translations.get("price.period.week");
                        text = label != null ? label : "price.period.week";
                    }
                    break;
                    case MONTH: {
                        label = (String) StringResources.translations.get("price.period.month");
                        text = label != null ? label : "price.period.month";
                    }
                    break;
                    default: {
                        // Any constant besides the four periods throws here instead of drawing
                        // text.
                        throw new UnmatchedCaseException(0);
                    }
                }
                // The fixed prefix is joined in front of the label. Only the text and color are
                // set; the rest stay at defaults.
                TextKt.Text__4IGK_g("\u0432 ".concat(text), null, AppColors.textPrimary(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            return Unit.INSTANCE;
        }
        default: {
            Composer composer;
            composer = (Composer) arg1;
            int changed = ((Number) arg2).intValue();
            if ((changed & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    // Trace start for the city branch, paired with traceEventEnd after the text is
                    // drawn.
                    ComposerKt.traceEventStart(-1757656206, changed, -1, "com.calvatix.app.ui.screens.LocationCard.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PostAdScreen.kt:1224)");
                }
                // The name is shown as is; a null City fails with NullPointerException here.
                TextKt.Text__4IGK_g(((City) value).getName(), null, AppColors.textPrimary(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            return Unit.INSTANCE;
        }
        }
    }

}
