package RenleNor;

public class rrc extends ContainerKeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("default");

	public rrc(Keyword keyword) {
		super(keyword);
	}
}
