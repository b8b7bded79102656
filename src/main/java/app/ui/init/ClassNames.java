/*
 * Holds the qualified name of java.lang.Class as a shared constant.
 */
package app.ui.init;

import app.names.QualifiedName;

public abstract class ClassNames
{
    public static final QualifiedName javaLangClass = new QualifiedName("java.lang.Class");
}
