/*
 * Lets resource code reach an Android Context during previews. When LocalInspectionMode is true,
 * PreviewContextConfigurationEffect stores the composition's LocalContext in the static
 * AndroidContextProvider.a. getPreviewContext returns the instrumentation Context instead. The
 * effect runs inside a restart group and registers AppUpdate(i, 0) as its restart callback, which
 * calls it again through case 0.
 */
package app.resources.compose;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.InspectionModeKt;
import androidx.test.platform.app.InstrumentationRegistry;

import org.jetbrains.compose.resources.AndroidContextProvider;

public abstract class PreviewContextSetup
{
    public static final void PreviewContextConfigurationEffect(Composer composer, int i)
    {
        Composer startRestartGroup = composer.startRestartGroup(1587247798);
        // With no changed flags and a composer that allows skipping, the body is skipped, but the
        // restart group is still ended below.
        if (i == 0 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1587247798, i, -1, "org.jetbrains.compose.resources.PreviewContextConfigurationEffect (AndroidContextProvider.kt:34)");
            }
            if (startRestartGroup.consume(InspectionModeKt.getLocalInspectionMode()).booleanValue()) {
                Context androidContextProvider = AndroidContextProvider.a;
                // The static field is overwritten on each run that is not skipped, so it holds the
                // context from the most recent such run.
                AndroidContextProvider.a = startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new AppUpdate(i, 0));
        }

    }

    public static final Context getPreviewContext()
    {
        Context context = InstrumentationRegistry.getInstrumentation().getContext();
        return context;
    }
}
