package RenleNor;

public class lvc extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("input");

	public lvc(Keyword keyword) {
		super(keyword);
	}
}
