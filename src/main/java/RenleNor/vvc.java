package RenleNor;

public class vvc extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("match");

	public vvc(Keyword keyword) {
		super(keyword);
	}
}
