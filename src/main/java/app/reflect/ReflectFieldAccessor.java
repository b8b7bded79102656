/*
 * Field accessor that passes a Field and a flag straight to AppContent and adds nothing of its
 * own.
 */
package app.reflect;

import java.lang.reflect.Field;

public final class ReflectFieldAccessor extends AppContent implements FieldAccess {
    public ReflectFieldAccessor(Field field, boolean z) {
        super(field, z);
    }
}
