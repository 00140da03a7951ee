package RenleNor;

public class wvc extends KeywordParser {
	public static final String KEYWORD = "return";

	public wvc(Keyword keyword) {
		super(keyword);
	}
}
