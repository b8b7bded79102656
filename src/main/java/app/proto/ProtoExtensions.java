/*
 * Declares twelve extension specs, each built once at class load by ExtensionFactory from a
 * container descriptor, a number, a value kind and a Java value class. One method adds them all to
 * a registry. Most specs are message extensions that carry a BackClickLambda value with number
 * 150, each on a different container. Callers must pass their registry to registerAllExtensions
 * before relying on it to recognise any of these extensions.
 */
package app.proto;

import app.proto.desc.AdminComposablesKt;
import app.proto.desc.BackClickLambda;
import app.proto.desc.BadgeContent;
import app.proto.desc.ContainerTypeA;
import app.proto.desc.ContainerTypeE;
import app.proto.desc.ContainerTypeF;
import app.proto.desc.ContainerTypeH;
import app.proto.desc.ContainerTypeK;
import app.proto.desc.PageSyncEffect;
import app.proto.desc.ReportSheetComponents;
import app.proto.desc.ReportUiState;
import app.proto.ext.ButtonClickAction;
import app.proto.ext.ExtensionFactory;
import app.proto.ext.ExtensionSpec;
import app.proto.ext.SemaphoreSegments;

public abstract class ProtoExtensions {
    /**
     * The only spec of kind INT32. It goes through the general extension factory with a default of
     * 0 and no message default, on container ContainerTypeA.typeA with number 151.
     */
    public static final ExtensionSpec intExtension = ExtensionFactory.extension(ContainerTypeA.typeA, 0, null, 151, ButtonClickAction.INT32, Integer.class);
    public static final ExtensionSpec messageExtensionA = ExtensionFactory.messageExtension(ContainerTypeE.typeE, BackClickLambda.typeD, 150, ButtonClickAction.MESSAGE, BackClickLambda.class);
    public static final ExtensionSpec messageExtensionB = ExtensionFactory.messageExtension(ContainerTypeF.typeF, BackClickLambda.typeD, 150, ButtonClickAction.MESSAGE, BackClickLambda.class);
    public static final ExtensionSpec messageExtensionC = ExtensionFactory.messageExtension(ContainerTypeK.typeK, BackClickLambda.typeD, 150, ButtonClickAction.MESSAGE, BackClickLambda.class);
    /**
     * Four specs share the container AdminComposablesKt.typeC, so each has its own number: D, E
     * and F use 150, 152 and 153, and typedExtension below takes 151.
     */
    public static final ExtensionSpec messageExtensionD = ExtensionFactory.messageExtension(AdminComposablesKt.typeC, BackClickLambda.typeD, 150, ButtonClickAction.MESSAGE, BackClickLambda.class);
    public static final ExtensionSpec messageExtensionE = ExtensionFactory.messageExtension(AdminComposablesKt.typeC, BackClickLambda.typeD, 152, ButtonClickAction.MESSAGE, BackClickLambda.class);
    public static final ExtensionSpec messageExtensionF = ExtensionFactory.messageExtension(AdminComposablesKt.typeC, BackClickLambda.typeD, 153, ButtonClickAction.MESSAGE, BackClickLambda.class);
    /**
     * Uses the general factory rather than messageExtension and passes BadgeContent.typeB as both
     * the default and the message default. Its number 151 repeats intExtension's, but on another
     * container.
     */
    public static final ExtensionSpec typedExtension = ExtensionFactory.extension(AdminComposablesKt.typeC, BadgeContent.typeB, BadgeContent.typeB, 151, ButtonClickAction.MESSAGE, BadgeContent.class);
    public static final ExtensionSpec messageExtensionG = ExtensionFactory.messageExtension(ContainerTypeH.typeH, BackClickLambda.typeD, 150, ButtonClickAction.MESSAGE, BackClickLambda.class);
    public static final ExtensionSpec messageExtensionH = ExtensionFactory.messageExtension(PageSyncEffect.typeJ, BackClickLambda.typeD, 150, ButtonClickAction.MESSAGE, BackClickLambda.class);
    public static final ExtensionSpec messageExtensionI = ExtensionFactory.messageExtension(ReportSheetComponents.typeG, BackClickLambda.typeD, 150, ButtonClickAction.MESSAGE, BackClickLambda.class);
    public static final ExtensionSpec messageExtensionJ = ExtensionFactory.messageExtension(ReportUiState.typeI, BackClickLambda.typeD, 150, ButtonClickAction.MESSAGE, BackClickLambda.class);

    /**
     * Calls register once per static spec in declaration order, twelve calls in all, so a spec
     * declared above but absent here is never added. A null registry throws NullPointerException
     * on the first call.
     */
    public static void registerAllExtensions(SemaphoreSegments extensionRegistry) {
        extensionRegistry.register(intExtension);
        extensionRegistry.register(messageExtensionA);
        extensionRegistry.register(messageExtensionB);
        extensionRegistry.register(messageExtensionC);
        extensionRegistry.register(messageExtensionD);
        extensionRegistry.register(messageExtensionE);
        extensionRegistry.register(messageExtensionF);
        extensionRegistry.register(typedExtension);
        extensionRegistry.register(messageExtensionG);
        extensionRegistry.register(messageExtensionH);
        extensionRegistry.register(messageExtensionI);
        extensionRegistry.register(messageExtensionJ);
    }
}
