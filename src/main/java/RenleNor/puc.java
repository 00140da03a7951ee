package RenleNor;

public class puc extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("notequals");

	public puc(Keyword keyword) {
		super(keyword);
	}
}
