/*
 * Draws one piece of a screen's top bar, picked by the variant fixed at construction. Most
 * variants draw an icon button that calls onBack. Variants 2 and 5 instead draw a whole TopAppBar,
 * whose navigation slot is a remembered lambda wrapping a new AppBarActionLambda of variant 1 or 4
 * with the same onBack. Every branch follows one pattern: skip the group when Compose says it may,
 * otherwise open a trace event if tracing is on, emit the content, then close the trace event. The
 * navigation icon and title come from static fields of other classes, so this class supplies only
 * the click handler and the colors.
 */
package app.ui.screens;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.theme.AppColors;

/**
 * Each instance is fixed to one branch; invoke reads variant on every call, so this one class
 * serves nine different call sites.
 */
public final class AppBarActionLambda implements m5.n {
    /**
     * Picks the branch. Values 0, 1, 3, 4, 6 and 7 draw a back button for the screen named in that
     * branch's trace label, and 2 and 5 draw a full top bar. Any other value, such as 8 or -1,
     * falls to the default branch, which draws the SupportScreen back button.
     */
    public final int variant;
    /**
     * Click action handed unchanged to IconButton; the top-bar variants pass it on to the nested
     * lambda they create, so the same action reaches the inner button.
     */
    public final m5.a_2 onBack;

    public AppBarActionLambda(int variant, m5.a_2 onBack) {
        this.variant = variant;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every branch casts p1 to Composer and p2 to Number, so a caller passing other types gets
        // a ClassCastException before anything is drawn.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p1;
                int intValue = ((Number) p2).intValue();
                // Runs the body unless the low two bits of the flags equal 2 and the composer
                // reports it may skip. For example, flags 6 give 6 & 3 = 2 and are skipped when
                // skipping is allowed, while flags 3 always run.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // The end call below is guarded the same way, so start and end stay paired
                    // whether or not tracing is on.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1345419932, intValue, -1, "com.calvatix.app.ui.screens.AccountManagementScreen.<anonymous>.<anonymous> (AccountManagementScreen.kt:155)");
                    }
                    // The icon content is a shared static lambda, so only onBack differs between
                    // calls.
                    IconButtonKt.IconButton(this.onBack, null, false, null, null, ComposableSingletons$AccountManagementScreenKt.navigationIcon, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the composer's group structure intact when nothing needs
                    // redrawing.
                    composer.skipToGroupEnd();
                }
                // Every branch returns this same value; callers get no result from the drawing
                // itself.
                return x4.c0_2.a;
            case 1:
                Composer composer2 = (Composer) p1;
                int intValue2 = ((Number) p2).intValue();
                if ((intValue2 & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2057885962, intValue2, -1, "com.calvatix.app.ui.screens.AdminScreen.<anonymous>.<anonymous> (AdminScreen.kt:107)");
                    }
                    IconButtonKt.IconButton(this.onBack, null, false, null, null, ComposableBehavior.navigationIcon, composer2, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return x4.c0_2.a;
            case 2:
                Composer composer3 = (Composer) p1;
                int intValue3 = ((Number) p2).intValue();
                if ((intValue3 & 3) != 2 || !composer3.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1521361404, intValue3, -1, "com.calvatix.app.ui.screens.AdminScreen.<anonymous> (AdminScreen.kt:99)");
                    }
                    // The key given to rememberComposableLambda, -2057885962, equals the trace key
                    // of branch 1, pairing the remembered navigation lambda with the variant-1
                    // body it wraps. The container color is the app background, and both the
                    // navigation-icon and title colors use the primary text color, read through
                    // the composer on each run.
                    AppBarKt.TopAppBar_GHTll3U(ComposableBehavior.title, null, ComposableLambdaKt.rememberComposableLambda(-2057885962, true, new AppBarActionLambda(1, this.onBack), composer3, 54), null, 0.0F, null, TopAppBarDefaults.INSTANCE.topAppBarColors_zjMxDiM(AppColors.appBackground(composer3), 0L, AppColors.textPrimary(composer3), AppColors.textPrimary(composer3), 0L, composer3, TopAppBarDefaults.$stable << 15, 18), null, composer3, 390, 186);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return x4.c0_2.a;
            case 3:
                Composer composer4 = (Composer) p1;
                int intValue4 = ((Number) p2).intValue();
                if ((intValue4 & 3) != 2 || !composer4.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2037653789, intValue4, -1, "com.calvatix.app.ui.screens.LegalScreen.<anonymous>.<anonymous> (LegalScreen.kt:52)");
                    }
                    IconButtonKt.IconButton(this.onBack, null, false, null, null, LegalScreenComposables.navigationIcon, composer4, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return x4.c0_2.a;
            case 4:
                Composer composer5 = (Composer) p1;
                int intValue5 = ((Number) p2).intValue();
                if ((intValue5 & 3) != 2 || !composer5.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-353527946, intValue5, -1, "com.calvatix.app.ui.screens.MyReportsScreen.<anonymous>.<anonymous> (MyReportsScreen.kt:58)");
                    }
                    IconButtonKt.IconButton(this.onBack, null, false, null, null, MyReportsLambdas.navigationIcon, composer5, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return x4.c0_2.a;
            case 5:
                Composer composer6 = (Composer) p1;
                int intValue6 = ((Number) p2).intValue();
                if ((intValue6 & 3) != 2 || !composer6.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1216295632, intValue6, -1, "com.calvatix.app.ui.screens.MyReportsScreen.<anonymous> (MyReportsScreen.kt:50)");
                    }
                    // Same shape as the AdminScreen bar but with a different title. The remembered
                    // navigation lambda is keyed -353527946, matching branch 4's trace key, and
                    // wraps variant 4.
                    AppBarKt.TopAppBar_GHTll3U(MyReportsLambdas.title, null, ComposableLambdaKt.rememberComposableLambda(-353527946, true, new AppBarActionLambda(4, this.onBack), composer6, 54), null, 0.0F, null, TopAppBarDefaults.INSTANCE.topAppBarColors_zjMxDiM(AppColors.appBackground(composer6), 0L, AppColors.textPrimary(composer6), AppColors.textPrimary(composer6), 0L, composer6, TopAppBarDefaults.$stable << 15, 18), null, composer6, 390, 186);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return x4.c0_2.a;
            case 6:
                Composer composer7 = (Composer) p1;
                int intValue7 = ((Number) p2).intValue();
                if ((intValue7 & 3) != 2 || !composer7.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1894082504, intValue7, -1, "com.calvatix.app.ui.screens.SettingsScreen.<anonymous>.<anonymous> (SettingsScreen.kt:83)");
                    }
                    IconButtonKt.IconButton(this.onBack, null, false, null, null, ScreenLambdas2.navigationIcon, composer7, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer7.skipToGroupEnd();
                }
                return x4.c0_2.a;
            case 7:
                Composer composer8 = (Composer) p1;
                int intValue8 = ((Number) p2).intValue();
                if ((intValue8 & 3) != 2 || !composer8.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-346205222, intValue8, -1, "com.calvatix.app.ui.screens.SupportAdminScreen.<anonymous>.<anonymous>.<anonymous> (SupportAdminScreen.kt:182)");
                    }
                    IconButtonKt.IconButton(this.onBack, null, false, null, null, FaqLambdas.navigationIcon, composer8, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer8.skipToGroupEnd();
                }
                return x4.c0_2.a;
            // Reached for any variant outside 0 to 7; it takes its icon from
            // ComposableSingletons$AuthScreenKt rather than a SupportScreen holder.
            default:
                Composer composer9 = (Composer) p1;
                int intValue9 = ((Number) p2).intValue();
                if ((intValue9 & 3) != 2 || !composer9.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1280240854, intValue9, -1, "com.calvatix.app.ui.screens.SupportScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SupportScreen.kt:108)");
                    }
                    IconButtonKt.IconButton(this.onBack, null, false, null, null, ComposableSingletons$AuthScreenKt.navigationIcon, composer9, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer9.skipToGroupEnd();
                }
                return x4.c0_2.a;
        }
    }
}
