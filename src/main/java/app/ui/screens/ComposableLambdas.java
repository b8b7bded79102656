/*
 * Holds shared ComposableLambda wrappers, each built once during static initialization of this
 * class. Every wrapper is made from a fixed int key, a tracking flag of false, and a body object
 * defined in another class. Screens can reuse these fields instead of creating a new wrapper on
 * each composition. Several of them wrap members of DialogTextLambda or
 * ComposableSingletonsSettings, and the rest wrap static instance fields of single-body classes.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas {
    /**
     * The first argument of composableLambdaInstance is the key for this wrapper. The false flag
     * means the wrapper is created untracked, so it does not record itself for recomposition.
     */
    public static final ComposableLambda understood = ComposableLambdaKt.composableLambdaInstance(-296736137, false, DialogTextLambda.understoodLambda);
    public static final ComposableLambda confirmEmailText = ComposableLambdaKt.composableLambdaInstance(-161435586, false, ConfirmEmailText.instance);
    public static final ComposableLambda ok = ComposableLambdaKt.composableLambdaInstance(1665239803, false, DialogTextLambda.okLambda);
    public static final ComposableLambda close = ComposableLambdaKt.composableLambdaInstance(1057524733, false, DialogTextLambda.closeLambda);
    public static final ComposableLambda emailUnverified = ComposableLambdaKt.composableLambdaInstance(-1300065881, false, EmailUnverifiedLambda.INSTANCE);
    public static final ComposableLambda okProfile = ComposableLambdaKt.composableLambdaInstance(1798826714, false, DialogTextLambda.okProfileLambda);
    public static final ComposableLambda cancel = ComposableLambdaKt.composableLambdaInstance(1191111644, false, DialogTextLambda.cancelLambda);
    public static final ComposableLambda resetPasswordText = ComposableLambdaKt.composableLambdaInstance(-1166478970, false, ResetPasswordTextLambda.instance);
    /**
     * These four fields are named after their keys, and each wraps the
     * ComposableSingletonsSettings member with the same numeric suffix. For example,
     * lambdaMinus622681702 uses key -622681702 and contentMinus622681702.
     */
    public static final ComposableLambda lambdaMinus622681702 = ComposableLambdaKt.composableLambdaInstance(-622681702, false, ComposableSingletonsSettings.contentMinus622681702);
    public static final ComposableLambda emailIcon = ComposableLambdaKt.composableLambdaInstance(-1750058247, false, EmailIcon.instance);
    public static final ComposableLambda closeIcon = ComposableLambdaKt.composableLambdaInstance(-1240364458, false, CloseIconLambda2.INSTANCE);
    public static final ComposableLambda lambda142292840 = ComposableLambdaKt.composableLambdaInstance(142292840, false, ComposableSingletonsSettings.content142292840);
    public static final ComposableLambda cancelAuth = ComposableLambdaKt.composableLambdaInstance(-638915587, false, DialogTextLambda.cancelAuthLambda);
    public static final ComposableLambda lambda1918461447 = ComposableLambdaKt.composableLambdaInstance(1918461447, false, ComposableSingletonsSettings.content1918461447);
    public static final ComposableLambda lambdaMinus1783017178 = ComposableLambdaKt.composableLambdaInstance(-1783017178, false, ComposableSingletonsSettings.contentMinus1783017178);
}
