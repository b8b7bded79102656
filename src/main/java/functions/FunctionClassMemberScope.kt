/*
 * Lists the members of a function class: a single entry from q.a_2.g, flagged false for
 * PlainFunctionKind and true for FlaggedFunctionKind; other kinds get none.
 */
package functions

public class FunctionClassMemberScope(storageManager: r7.l_2, containingClass: f6.b_2) : l7.h_2(storageManager, containingClass) {

    override fun h(): List<*> {
        val containing = b as FunctionClassDescriptor
        return when {
            containing.functionKind == PlainFunctionKind -> listOf(q.a_2.g(containing, false))
            containing.functionKind == FlaggedFunctionKind -> listOf(q.a_2.g(containing, true))
            else -> emptyList<Any?>()
        }
    }
}
