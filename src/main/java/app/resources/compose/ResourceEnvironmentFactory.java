/*
 * Builds the ResourceEnvironment used to pick resources from the current locale, the system dark
 * theme and the screen density. It is remembered in the composition, so the same object comes back
 * until one of those inputs changes. Two nested replace groups wrap the work, and each start is
 * matched by an end before the method returns.
 */
package app.resources.compose;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.intl.Locale;
import androidx.compose.ui.unit.Density;

public final class ResourceEnvironmentFactory implements EnvironmentProvider
{
    @Override
    public final ResourceEnvironment rememberEnvironment(Composer composer)
    {
        composer.startReplaceGroup(1808039825);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1808039825, 0, -1, "org.jetbrains.compose.resources.DefaultComposeEnvironment.<no name provided>.rememberEnvironment (ResourceEnvironment.kt:43)");
        }
        Locale current = androidx.compose.ui.text.intl.Locale.Companion.getCurrent();
        boolean isSystemInDarkTheme = DarkThemeKt.isSystemInDarkTheme(composer, 0);
        Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
        composer.startReplaceGroup(1697237979);
        // The non-short-circuit | makes every changed call run, so each input is compared with,
        // and stored in, its own slot on every pass; || would skip the later calls once an earlier
        // one reported a change.
        boolean changed = composer.changed(current) | composer.changed(isSystemInDarkTheme) | composer.changed(density);
        Object rememberedValue = composer.rememberedValue();
        // The Empty sentinel marks the first composition, when nothing has been remembered yet.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            LanguageQualifier language = new LanguageQualifier(current.getLanguage());
            RegionQualifier region = new RegionQualifier(current.getRegion());
            FilterState theme = isSystemInDarkTheme ? FilterState.DARK : FilterState.LIGHT;
            // Picks the smallest density bucket that covers the screen density.
            double densityValue = density.getDensity();
            // For example, 2.625 is above 2.0 and at most 3.0, giving XXHDPI; exactly 1.0 gives
            // MDPI, and anything above 3.0 gives XXXHDPI.
            DensityQualifier densityQualifier = densityValue <= 0.75 ? DensityQualifier.LDPI
                    : densityValue <= 1.0 ? DensityQualifier.MDPI
                    : densityValue <= 1.5 ? DensityQualifier.HDPI
                    : densityValue <= 2.0 ? DensityQualifier.XHDPI
                    : densityValue <= 3.0 ? DensityQualifier.XXHDPI : DensityQualifier.XXXHDPI;
            Object obj = new ResourceEnvironment(language, region, theme, densityQualifier);
            composer.updateRememberedValue(obj);
            rememberedValue = obj;
        }
        ResourceEnvironment resourceEnvironment = (ResourceEnvironment) rememberedValue;
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return resourceEnvironment;
    }
}
