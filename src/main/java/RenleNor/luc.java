package RenleNor;

public class luc extends KeywordParser {
	public static final String KEYWORD = "log";

	public luc(Keyword keyword) {
		super(keyword);
	}
}
