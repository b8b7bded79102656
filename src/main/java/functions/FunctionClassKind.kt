/*
 * Describes a family of function classes by package and name prefix, naming each class as the
 * prefix followed by its arity.
 */
package functions

public abstract class FunctionClassKind(public val packageFqName: b7.c_2, public val classNamePrefix: String) {

    final override fun toString(): String {
        return "${this.packageFqName}.${this.classNamePrefix}N"
    }

    public fun classNameForArity(arity: Int): b7.f_2 {
        return b7.f_2.e("${this.classNamePrefix}$arity")
    }
}
