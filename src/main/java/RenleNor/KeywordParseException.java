/*
 * A checked parse error carrying a code and its keyword, which serialization leaves out.
 */
package RenleNor;

public class KeywordParseException extends Exception {
	public final String code;
	public final transient Keyword keyword;

	public KeywordParseException(String code, String message, Keyword keyword) {
		super(message);
		this.code = code;
		this.keyword = keyword;
	}
}
