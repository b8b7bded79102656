/*
 * Checked exception for resource failures, built from a message, a cause, or both.
 */
package app.resources.compose;

public final class ResourceException extends Exception
{
    public ResourceException(String str, Throwable th)
    {
        super(str, th);
    }
    public ResourceException(Throwable th)
    {
        super(th);
    }

    public ResourceException(String str)
    {
        super(str);
    }
}
