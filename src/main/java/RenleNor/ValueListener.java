/*
 * Callback pair reporting an error with an id, or a binary chunk.
 */
package RenleNor;

public interface ValueListener
{

    void onError( int rootId, String error );

    void onBinary( String chunk, byte[] base64 );

}
