/*
 * Holds the click logic for several screens in one Function0 whose three untyped fields mean
 * something different per branch. Branches 0 and 1 depend on a login flag and hand AuthRoute to
 * l0_2.m when it is false. Branches 2, 4 and 5 forward a selected value to a callback and then
 * reset a state. Branch 3 and the default read text states and call their callback only when the
 * text qualifies. A caller choosing a branch must pass objects matching that branch's casts, or
 * invoke throws ClassCastException.
 */
package app.listing.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.calvatix.app.navigation.AuthRoute;
import com.calvatix.app.navigation.PostAdRoute;
import com.calvatix.shared.models.Category;
import com.calvatix.shared.models.City;
import com.calvatix.shared.models.Conversation;

import e8.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import u1.l0_2;

import app.ui.components.SortOrder;
import app.ui.screens.MessagesScreenKt;
import app.ui.screens.ProfileScreenKt;

public final class ClickHandlerLambda implements Function0 {
    public final Object target;
    public final Object payload;
    /**
     * Declared as State, yet branch 2 and every higher branch cast it to MutableState, so callers
     * of those branches must pass a writable state.
     */
    public final State flag;

    public final int branch;
    public ClickHandlerLambda(Object target, Object payload, State flag, int branch) {
        this.branch = branch;
        this.target = target;
        this.payload = payload;
        this.flag = flag;
    }
    @Override public final Object invoke() {
        String nullValue = null;
        switch (branch) {
            case 0:
                Unit unit = Unit.INSTANCE;
                boolean isLoggedIn = ((Boolean) this.flag.getValue()).booleanValue();
                l0_2 navController = (l0_2) this.target;
                Category category = (Category) this.payload;
                // A logged-in user gets a PostAdRoute built from the category id; a logged-out one
                // gets AuthRoute.
                if (isLoggedIn) {
                    l0_2.m(navController, new PostAdRoute(category.getId()), null, 6);
                } else {
                    l0_2.m(navController, AuthRoute.INSTANCE, null, 6);
                }
                return unit;
            case 1:
                Unit unit2 = Unit.INSTANCE;
                boolean isLoggedIn2 = ((Boolean) this.flag.getValue()).booleanValue();
                l0_2 navController2 = (l0_2) this.target;
                MutableState mutableState = (MutableState) this.payload;
                if (isLoggedIn2) {
                    mutableState.setValue(Boolean.TRUE);
                } else {
                    l0_2.m(navController2, AuthRoute.INSTANCE, null, 6);
                }
                return unit2;
            case 2:
                Unit unit3 = Unit.INSTANCE;
                Function1 valueCallback = (Function1) this.target;
                SortOrder sortOrder = (SortOrder) this.payload;
                valueCallback.invoke(sortOrder);
                ((MutableState) this.flag).setValue(Boolean.FALSE);
                return unit3;
            case 3:
                Unit unit4 = Unit.INSTANCE;
                MutableState mutableState2 = (MutableState) this.target;
                Function2 composableContent = (Function2) this.payload;
                MutableState mutableState3 = (MutableState) this.flag;
                String str = (String) mutableState2.getValue();
                // Nothing is sent while the first state is null. Otherwise the second text is
                // passed only when q_2.A0 returns false for it, and null is passed in its place
                // when q_2.A0 returns true.
                if (str != null) {
                    String str2 = (String) mutableState3.getValue();
                    if (!q_2.A0(str2)) {
                        nullValue = str2;
                    }
                    composableContent.invoke(str, nullValue);
                }
                return unit4;
            case 4:
                Unit unit5 = Unit.INSTANCE;
                Function1 valueCallback2 = (Function1) this.target;
                City city = (City) this.payload;
                valueCallback2.invoke(city);
                ((MutableState) this.flag).setValue(Boolean.FALSE);
                return unit5;
            case 5:
                Unit unit6 = Unit.INSTANCE;
                Function1 valueCallback3 = (Function1) this.target;
                Conversation conversation = (Conversation) this.payload;
                MutableState mutableState4 = (MutableState) this.flag;
                valueCallback3.invoke(conversation);
                // read only to make sure the class is initialized
                int ignored = MessagesScreenKt.initMarker;
                mutableState4.setValue(null);
                return unit6;
            default:
                Unit unit7 = Unit.INSTANCE;
                Function1 valueCallback4 = (Function1) this.target;
                MutableState mutableState5 = (MutableState) this.payload;
                MutableState mutableState6 = (MutableState) this.flag;
                // Both checks must hold before the callback runs and the state is set to false:
                // q_2.A0 must return false and the text needs at least two characters. So "a" is
                // dropped while "ab" is passed on.
                if (!q_2.A0((String) mutableState5.getValue())) {
                    if (((String) mutableState5.getValue()).length() >= 2) {
                        valueCallback4.invoke(mutableState5.getValue());
                        ProfileScreenKt.setStateValue(mutableState6, false);
                    }
                }
                return unit7;
        }
    }

    /**
     * Fixes branch 1, the login-gated case that sets payload to TRUE. Its argument order is
     * target, flag, payload, unlike the general constructor's target, payload, flag.
     */
    public ClickHandlerLambda(l0_2 target, State flag, MutableState payload) {
        this.branch = 1;
        this.target = target;
        this.flag = flag;
        this.payload = payload;
    }
}
