package RenleNor;

public class puc extends KeywordParser {
	public static final String KEYWORD = "notequals";

	public puc(Keyword keyword) {
		super(keyword);
	}
}
