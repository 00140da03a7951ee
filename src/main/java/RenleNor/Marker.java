/*
 * Declares no members, so implementing it adds only a type tag.
 */
package RenleNor;

public interface Marker
{
}
