package RenleNor;

public class wsc extends KeywordParser {
	public static final String KEYWORD = "check";

	public wsc(Keyword keyword) {
		super(keyword);
	}
}
