/*
 * The base of keyword parsers: each holds the keyword it parses, fixed at construction.
 */
package RenleNor;

public class KeywordParser {
	protected final Keyword keyword;

	public KeywordParser(Keyword keyword) {
		this.keyword = keyword;
	}
}
