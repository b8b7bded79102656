/*
 * On invoke, renders config with options derived from provider. The renderer comes from host.d,
 * the scope from the tracker's current entry and the settings from the environment. The options
 * are built in two RenderOptions.create passes: the first adds the scope, the second the settings.
 */
package app.ui.init;

import androidx.appcompat.widget.e2_2;

import app.core.CredentialEntryGroup;
import app.core.CredentialItem;

import app.display.BadgeContent;

import app.functions.NodeFactory;

import app.navigation.EntryTracker;
import app.navigation.PriceViewUpdateScope;

import app.rendering.RendererEnvironment;

public final class RendererInitializer implements NodeFactory {
    public RendererInitializer(e2_2 host, CredentialEntryGroup credentialEntryGroup, RenderOptions renderOptions, EntryTracker entryTracker, RendererEnvironment rendererEnvironment) {
        this.host = host;
        this.config = credentialEntryGroup;
        this.provider = renderOptions;
        this.locale = entryTracker;
        this.environment = rendererEnvironment;
    }
    public final e2_2 host;
    public final CredentialEntryGroup config;
    public final RenderOptions provider;
    public final EntryTracker locale;
    public final RendererEnvironment environment;

    @Override
    public final Object invoke() {
        // host.d must hold a BadgeContent, or this cast throws ClassCastException.
        BadgeContent renderer = (BadgeContent) this.host.d;
        CredentialItem backStackEntry = this.locale.currentEntry();
        // With no current entry, a null scope is passed on instead of the call failing.
        PriceViewUpdateScope scope = backStackEntry != null ? backStackEntry.scope() : null;
        RenderOptions options = RenderOptions.create(RenderOptions.create(this.provider, null, false, null, scope, 31), null, this.environment.settings(), null, null, 59);
        return renderer.render(this.config, options);
    }
}
