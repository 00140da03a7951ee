package RenleNor;

public class wrc extends ContainerKeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("each");

	public wrc(Keyword keyword) {
		super(keyword);
	}
}
