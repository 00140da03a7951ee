package RenleNor;

public class ovc extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("include");

	public ovc(Keyword keyword) {
		super(keyword);
	}
}
