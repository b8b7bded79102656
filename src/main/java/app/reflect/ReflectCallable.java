/*
 * Contract for a reflective call target: invoke it with an argument array, and read its parameter
 * types, its underlying Member and its return type.
 */
package app.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

public interface ReflectCallable {
    Object call(Object[] objArr) throws IllegalAccessException, InstantiationException, InvocationTargetException;

    List getParameters();

    Member getMember();

    Type getReturnType();
}
