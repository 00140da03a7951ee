/*
 * Two-constant enum with YES and NO.
 */
package RenleNor;

enum YesNo
{
	YES, NO;
}
