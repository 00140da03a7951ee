package RenleNor;

public class hrc extends ContainerKeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("script");

	public hrc(Keyword keyword) {
		super(keyword);
	}
}
