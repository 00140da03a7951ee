package RenleNor;

public class ivc extends ContainerKeywordParser {
	public static final KeywordName KEYWORD = new KeywordName("catch");

	public ivc(Keyword keyword) {
		super(keyword);
	}
}
