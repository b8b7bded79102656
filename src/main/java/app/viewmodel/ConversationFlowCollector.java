/*
 * One collector serves two flows, and kind chooses which. Kind 0 takes Boolean values: true
 * launches an AppViewModelCoroutine in checkAppVersion and a ViewModelJobBlock in the data store's
 * favoritesFlow scope, while false calls resetState. Any other kind takes a list of Conversation,
 * adds up their unread counts, prints a summary and hands the list to conversationsState. Both
 * branches return Unit.INSTANCE directly, so the continuation is never used.
 */
package app.viewmodel;

import app.coroutines.Continuation;
import app.coroutines.launch.CoroutineLauncher;
import app.coroutines.scope.JobScope;
import app.data.ViewModelJobBlock;
import app.flow.FlowCollector;
import app.flow.MutableFlowState;
import app.listings.ListingRepository;
import app.text.StringConcat;
import app.util.lazy.Unit;

import com.calvatix.shared.models.Conversation;

import java.util.Iterator;
import java.util.List;

public final class ConversationFlowCollector implements FlowCollector {
    public final int kind;
    public final AppViewModel viewModel;

    public ConversationFlowCollector(AppViewModel appViewModel, int kind) {
        this.kind = kind;
        this.viewModel = appViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (kind) {
            case 0: {
                // Unboxing means a null emission throws NullPointerException before either branch
                // runs.
                final boolean booleanValue = (boolean) obj;
                final AppViewModel viewModel = this.viewModel;
                if (booleanValue) {
                    CoroutineLauncher.launch(viewModel.checkAppVersion, null, null, new AppViewModelCoroutine(viewModel, (Continuation) null), 3);
                    final ListingRepository dataStore = viewModel.dataStore;
                    CoroutineLauncher.launch((JobScope) dataStore.favoritesFlow, null, null, new ViewModelJobBlock(dataStore, (Continuation) null, 0), 3);
                }
                else {
                    viewModel.resetState();
                }
                return Unit.INSTANCE;
            }
            default: {
                final List list = (List)obj;
                final int size = list.size();
                // For three conversations with unread counts 2, 0 and 5, size is 3 and n ends at
                // 7.
                int n = 0;
                final Iterator<Conversation> iterator = list.iterator();
                while (iterator.hasNext()) {
                    n += iterator.next().getUnreadCount();
                }
                final String message = StringConcat.concat("AppViewModel: Real-time update - ", size, n, " conversations, unread=");
                System.out.println((Object) message);
                // The list is logged first and then handed over, so the printed counts describe
                // the same list object that conversationsState receives.
                final MutableFlowState conversationsState = this.viewModel.conversationsState;
                conversationsState.updateState(null, list);
                return Unit.INSTANCE;
            }
        }
    }
}
