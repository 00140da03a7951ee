package RenleNor;

public class wvc extends KeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("return");

	public wvc(Keyword keyword) {
		super(keyword);
	}
}
