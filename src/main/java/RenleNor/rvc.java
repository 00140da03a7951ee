package RenleNor;

public class rvc extends ContainerKeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("else");

	public rvc(Keyword keyword) {
		super(keyword);
	}
}
