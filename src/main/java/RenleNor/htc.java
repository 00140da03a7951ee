package RenleNor;

public class htc extends ContainerKeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("select");

	public htc(Keyword keyword) {
		super(keyword);
	}
}
