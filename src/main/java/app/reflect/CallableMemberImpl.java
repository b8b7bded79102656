/*
 * Base for reflective callables that keep a Member, its return type and the full list of parameter
 * types. When the member needs an instance, the receiver's class comes first in that list.
 * Subclasses supply call; checkInstance guards the receiver, and callWithDefaults hands the call
 * to ScreenFunctions.invokeWithDefaults.
 */
package app.reflect;

import app.types.TypeListBuilder;
import app.util.collections.CollectionUtils;
import app.util.collections.CollectionsThrow;

import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class CallableMemberImpl implements ReflectCallable {
    public final Class declaringClass;
    public final Member member;
    public final List parameterTypes;
    public final Type returnType;

    public CallableMemberImpl(Member member, Type type, Class cls, Type[] typeArr) {
        List list;
        this.member = member;
        this.returnType = type;
        this.declaringClass = cls;
        // A non-null cls marks an instance member, and the parameter list becomes cls followed by
        // typeArr. For cls Foo and typeArr {String, int} it is [Foo, String, int]; with a null cls
        // it is typeArr alone.
        if (cls != null) {
            TypeListBuilder typeListBuilder = new TypeListBuilder(2);
            typeListBuilder.add(cls);
            typeListBuilder.addAll(typeArr);
            ArrayList arrayList = typeListBuilder.list;
            list = CollectionsThrow.listOf((Type[]) arrayList.toArray(new Type[arrayList.size()]));
        } else {
            list = CollectionUtils.listOf(typeArr);
        }
        this.parameterTypes = list;
    }

    @Override // app.reflect.ReflectCallable
    public final List getParameters() {
        return this.parameterTypes;
    }

    @Override // app.reflect.ReflectCallable
    public final Member getMember() {
        return this.member;
    }

    public void callWithDefaults(Object[] args) {
        ScreenFunctions.invokeWithDefaults(this, args);
    }

    /**
     * Checks against member.getDeclaringClass(), not the declaringClass field. Throws
     * IllegalArgumentException for null or for an object of an unrelated class.
     */
    public final void checkInstance(Object obj) {
        if (obj != null && this.member.getDeclaringClass().isInstance(obj)) {
            return;
        }
        throw new IllegalArgumentException("An object member requires the object instance passed as the first argument.");
    }

    @Override // app.reflect.ReflectCallable
    public final Type getReturnType() {
        return this.returnType;
    }
}
