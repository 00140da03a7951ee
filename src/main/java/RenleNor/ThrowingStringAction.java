/*
 * Callback taking a URL string whose body may throw any exception.
 */
package RenleNor;

public interface ThrowingStringAction
{
    void accept(String url) throws Exception;
}
