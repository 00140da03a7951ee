package RenleNor;

public class kuc extends ContainerKeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("case");

	public kuc(Keyword keyword) {
		super(keyword);
	}
}
