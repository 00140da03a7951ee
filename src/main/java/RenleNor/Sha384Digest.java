/*
 * SHA384 hash algorithm that passes its optional seed array to HashAlgorithm.
 */
package RenleNor;

public class Sha384Digest extends HashAlgorithm
{
	public Sha384Digest() throws HashException
	{
		this(null);
	}


	public Sha384Digest(byte[] seed) throws HashException
	{
		super("SHA384", seed);
	}
}
