/*
 * Reacts to the remote side of an AccountManagementContent dying. It logs the event, gives every
 * queued FilterState a RemoteException, empties the queue, and then runs the target's cleanup
 * while holding its lock. Because the listeners are cleared first, cleanup runs with an empty
 * list.
 */
package app.binder;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.Iterator;

/**
 * Binder death recipient — logs Binder death and fails the pending listeners.
 */
public final class BinderDeathRecipient implements IBinder.DeathRecipient {
    public final AccountManagementContent target;

    public BinderDeathRecipient(AccountManagementContent target) {
        this.target = target;
    }

    @Override
    public final void binderDied() {
        AccountManagementContent mgr = this.target;
        mgr.logger.log("reportBinderDeath");
        if (mgr.reference.get() != null) {
            throw new ClassCastException();
        }
        mgr.logger.log("%s : Binder has died.", mgr.name);
        Iterator i = mgr.listeners.iterator();
        // Each listener gets its own exception. The message is the name plus " : Binder has
        // died."; String.valueOf turns a null name into "null".
        while (i.hasNext()) {
            ((FilterState) i.next()).notifyDied(
                    new RemoteException(String.valueOf(mgr.name).concat(" : Binder has died.")));
        }
        mgr.listeners.clear();
        synchronized (mgr.lock) {
            mgr.cleanup();
        }
    }
}
