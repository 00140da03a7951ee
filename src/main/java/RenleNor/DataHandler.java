/*
 * Declares seven callbacks, none returning a value. Besides its own state, a receiver can pass
 * information back only through the array arguments, such as the boolean arrays given to
 * onAttribute and onFile.
 */
package RenleNor;

/**
 * Receives the values reported while parsing.
 */
public interface DataHandler
{

    void onAttribute( String namespaceUri, String value, boolean[] schema );

    void onError( int code, String error );

    void onBinary( String namespaceUri, byte[] base64 );

    void onElement( String namespaceUri, String name, String baseName, String base64 );

    void onElementBinary( String namespaceUri, String name, String baseName, byte[] base64 );

    void onFile( byte[] base64, String namespaceUri, String name, String baseName,
            boolean[] schema );

    void onText( String base64 );

}
